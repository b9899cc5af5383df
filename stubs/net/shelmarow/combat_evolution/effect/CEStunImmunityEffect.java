package net.shelmarow.combat_evolution.effect;

import net.minecraft.world.effect.MobEffect;

/** Stand-in for Combat Evolution's stun immunity effect type. */
public class CEStunImmunityEffect extends MobEffect {
}
