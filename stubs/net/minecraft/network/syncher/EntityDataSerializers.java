package net.minecraft.network.syncher;

import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for Minecraft's EntityDataSerializers. */
public class EntityDataSerializers {
    /**
     * Empty markers; Minecraft's serializers write and read values.
     */
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>() { };
    public static final EntityDataSerializer<Float> f_135029_ = new EntityDataSerializer<>() { };
    public static final EntityDataSerializer<BlockState> f_135034_ = new EntityDataSerializer<>() { };
}
