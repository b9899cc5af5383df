package net.minecraft.sounds;

/** Stand-in for Minecraft's SoundEvent. */
public record SoundEvent(String location) {
}
