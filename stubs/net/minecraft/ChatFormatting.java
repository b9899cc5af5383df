package net.minecraft;

/** Stand-in for Minecraft's ChatFormatting. */
public enum ChatFormatting {
    DARK_GRAY, ITALIC
}
