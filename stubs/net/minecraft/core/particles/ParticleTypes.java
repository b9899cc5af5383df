package net.minecraft.core.particles;

/** Stand-in for Minecraft's ParticleTypes: the vanilla particles the mod shows. */
public class ParticleTypes {
    public static final SimpleParticleType f_123755_ = new SimpleParticleType();
    public static final SimpleParticleType f_123762_ = new SimpleParticleType();
}
