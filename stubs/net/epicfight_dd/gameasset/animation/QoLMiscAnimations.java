package net.epicfight_dd.gameasset.animation;

import yesman.epicfight.api.animation.types.StaticAnimation;

/** Stand-in for epicfight_dd's animations the mod uses. */
public class QoLMiscAnimations {
    public static final StaticAnimation WITHERING_DEMISE = new StaticAnimation("epicfight_dd:biped/death/withering_demise", 0);
    public static final StaticAnimation BATTLE$TAFF_PARRIED = new StaticAnimation("epicfight_dd:biped/combat/battlestaff_parried", 3);
}
