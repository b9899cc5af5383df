package yesman.epicfight.gameasset;

import yesman.epicfight.api.animation.types.StaticAnimation;

/** Stand-in for Epic Fight's animations the mod uses. */
public class Animations {
    public static final StaticAnimation SWORD_DUAL_GUARD = new StaticAnimation("epicfight:biped/skill/guard_dualsword", 0);
    public static final StaticAnimation SWORD_DUAL_GUARD_HIT = new StaticAnimation("epicfight:biped/skill/guard_dualsword_hit", 1);
    public static final StaticAnimation SWORD_DUAL_AUTO1 = new StaticAnimation("epicfight:biped/combat/sword_dual_auto1", 0);
    public static final StaticAnimation SWORD_DUAL_AUTO2 = new StaticAnimation("epicfight:biped/combat/sword_dual_auto2", 0);
    public static final StaticAnimation SWORD_DUAL_AUTO3 = new StaticAnimation("epicfight:biped/combat/sword_dual_auto3", 0);
}
