package net.minecraft.world.level.block;

/** Stand-in for Minecraft's Blocks. */
public class Blocks {
    public static final Block f_50016_ = new Block(0.0F);
    public static final Block f_50069_ = new Block(1.5F);
}
