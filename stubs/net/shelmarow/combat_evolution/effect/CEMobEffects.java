package net.shelmarow.combat_evolution.effect;

import java.util.function.Supplier;

import com.google.common.base.Suppliers;

import net.minecraft.world.effect.MobEffect;

/** Stand-in for Combat Evolution's effects. */
public class CEMobEffects {
    public static final Supplier<MobEffect> BYPASS_GUARD_EFFECT = Suppliers.ofInstance(new MobEffect());
    public static final Supplier<MobEffect> BYPASS_DODGE_EFFECT = Suppliers.ofInstance(new MobEffect());
    public static final Supplier<MobEffect> FULL_STUN_IMMUNITY = Suppliers.ofInstance(new CEStunImmunityEffect());
    public static final Supplier<MobEffect> HIGH_STUN_IMMUNITY = Suppliers.ofInstance(new CEStunImmunityEffect());
    public static final Supplier<MobEffect> MIDDLE_STUN_IMMUNITY = Suppliers.ofInstance(new CEStunImmunityEffect());
    public static final Supplier<MobEffect> NORMAL_STUN_IMMUNITY = Suppliers.ofInstance(new CEStunImmunityEffect());
}
