package net.minecraft.world.item;

/** Stand-in for Minecraft's ItemDisplayContext. */
public enum ItemDisplayContext {
    FIRST_PERSON_RIGHT_HAND
}
