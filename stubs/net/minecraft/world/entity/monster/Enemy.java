package net.minecraft.world.entity.monster;

/** Stand-in for Minecraft's Enemy marker. */
public interface Enemy {
}
