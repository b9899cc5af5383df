package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for Minecraft's Block: one state and how hard it is to break (negative: unbreakable). */
public class Block {
    private final BlockState defaultState;

    public Block(float destroySpeed) {
        this.defaultState = new BlockState(this, destroySpeed);
    }

    public BlockState m_49966_() {
        return defaultState;
    }
}
