package net.womp.gameasset.animation;

import yesman.epicfight.api.animation.types.StaticAnimation;

/** Stand-in for WOMP's animations the mod uses. */
public class WOMPAnimations {
    public static final StaticAnimation GREATAXE_DUAL_IDLE = new StaticAnimation("womp:biped/living/greataxe_dual_idle", 0);
    public static final StaticAnimation GREATAXE_DUAL_WALK = new StaticAnimation("womp:biped/living/greataxe_dual_walk", 0);
    public static final StaticAnimation GREATAXE_DUAL_RUN = new StaticAnimation("womp:biped/living/greataxe_dual_run", 0);
}
