package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;

/** Stand-in for Minecraft's DamageTypes. */
public class DamageTypes {
    public static final ResourceKey<DamageSource> f_268612_ = new ResourceKey<>("in_wall");
}
