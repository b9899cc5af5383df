package net.minecraft.sounds;

/** Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod plays. */
public class SoundEvents {
    public static final SoundEvent f_11852_ = new SoundEvent("minecraft:entity.enderman.teleport");
    public static final SoundEvent f_12274_ = new SoundEvent("minecraft:entity.player.hurt");
    public static final SoundEvent f_12557_ = new SoundEvent("minecraft:entity.wither.ambient");
    public static final SoundEvent f_12558_ = new SoundEvent("minecraft:entity.wither.break_block");
}
