package net.minecraft.world;

/** Stand-in for Minecraft's DifficultyInstance; the host has one difficulty. */
public class DifficultyInstance {
}
