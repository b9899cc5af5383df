package com.asanginxst.epicfightx.gameassets.animations;

import yesman.epicfight.api.animation.types.StaticAnimation;

/** Stand-in for epicfightx's animations the mod uses. */
public class AnimationsX {
    public static final StaticAnimation SWORD_DUAL_GUARD_HIT = new StaticAnimation("epicfightx:biped/skill/guard_dualsword_hit", 1);
    public static final StaticAnimation BIPED_HIT_SHORT = new StaticAnimation("epicfightx:biped/combat/hit_short", 1);
    public static final StaticAnimation BIPED_HIT_LONG = new StaticAnimation("epicfightx:biped/combat/hit_long", 2);
    public static final StaticAnimation BIPED_KNOCKDOWN = new StaticAnimation("epicfightx:biped/combat/knockdown", 3);
    public static final StaticAnimation BIPED_LANDING = new StaticAnimation("epicfightx:biped/living/landing", 1);
}
