package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.LivingEntity;

/** Stand-in for Minecraft's DamageSources. */
public class DamageSources {
    public DamageSource m_269333_(LivingEntity mob) {
        return new DamageSource(new ResourceKey<>("mob_attack"), mob);
    }

    /**
     * New on each call here; Minecraft returns one cached source.
     */
    public DamageSource m_269264_() {
        return new DamageSource(new ResourceKey<>("generic"), null);
    }

    public DamageSource m_269425_() {
        return new DamageSource(new ResourceKey<>("magic"), null);
    }
}
