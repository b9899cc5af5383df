package net.minecraft.world.effect;

/** Stand-in for Minecraft's MobEffects. */
public class MobEffects {
    public static final MobEffect f_19597_ = new MobEffect();
    public static final MobEffect f_19615_ = new MobEffect();
}
