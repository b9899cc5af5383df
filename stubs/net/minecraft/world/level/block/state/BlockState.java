package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.FluidState;

/** Stand-in for Minecraft's BlockState; the host has no fluids. */
public class BlockState {
    private final Block block;
    private final float destroySpeed;

    public BlockState(Block block, float destroySpeed) {
        this.block = block;
        this.destroySpeed = destroySpeed;
    }

    /**
     * Only this one air block counts here, while Minecraft also treats cave air and void air as
     * air.
     */
    public boolean m_60795_() {
        return block == Blocks.f_50016_;
    }

    public FluidState m_60819_() {
        return FluidState.EMPTY;
    }

    public float m_60800_(Level level, BlockPos pos) {
        return destroySpeed;
    }
}
