/*
 * Builds CE5's combat behaviour set: five weighted series, split by distance to the target into
 * greataxe combos up close and spike casts at range. Within 4 blocks only the two greataxe series
 * pass their distance check, and from 5 blocks only the spike series do, so a target between 4 and
 * 5 blocks fits none. At 8 blocks all three spike series fit; at 15 only "spc" does.
 */
package net.jh.EssenceMod.entity.blood.ai;

import net.jh.EssenceMod.entity.abilities.BlockE.Spike.RisingSpikeEntity;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.world.capabilities.entitypatch.HumanoidMobPatch;
import yesman.epicfight.world.entity.ai.goal.CombatBehaviors;

/**
 * CE5's attacks with WOM_GREATAXE in COMMON style: greataxe combos within 4 blocks, and from 5
 * blocks out the spike attacks, cast on the boss itself.
 */
public class CE5CombatBehaviors {
    /**
     * Weights are 40 and 20 for the two combos and 10 for each spike series, 90 in all.
     */
    public static CombatBehaviors.Builder<HumanoidMobPatch<?>> creatCommon() {
        return CombatBehaviors.<HumanoidMobPatch<?>>builder()
                .newBehaviorSeries(CombatBehaviors.BehaviorSeries.<HumanoidMobPatch<?>>builder().weight(40.0F)
                        .nextBehavior(greataxeAttack(Animations.SWORD_DUAL_AUTO1))
                        .nextBehavior(greataxeAttack(Animations.SWORD_DUAL_AUTO2)))
                .newBehaviorSeries(CombatBehaviors.BehaviorSeries.<HumanoidMobPatch<?>>builder().weight(20.0F)
                        .nextBehavior(greataxeAttack(Animations.SWORD_DUAL_AUTO3)))
                .newBehaviorSeries(spikeAttack("line", 14.0D))
                .newBehaviorSeries(spikeAttack("sp", 10.0D))
                .newBehaviorSeries(spikeAttack("spc", 16.0D));
    }

    /**
     * Every greataxe hit shares the same 0 to 4 block window.
     */
    private static CombatBehaviors.Behavior.Builder<HumanoidMobPatch<?>> greataxeAttack(StaticAnimation animation) {
        return CombatBehaviors.Behavior.<HumanoidMobPatch<?>>builder().animationBehavior(animation).withinDistance(0.0D, 4.0D);
    }

    // maxDistance follows how far each pattern reaches: 12.5 for "line", 10.5 for "sp", 15.3 for "spc".
    private static CombatBehaviors.BehaviorSeries.Builder<HumanoidMobPatch<?>> spikeAttack(String type, double maxDistance) {
        // The lambda hands the boss entity itself, not its patch, to spikeAttack, so each pattern
        // is laid out from where the boss stands.
        return CombatBehaviors.BehaviorSeries.<HumanoidMobPatch<?>>builder().weight(10.0F)
                .nextBehavior(CombatBehaviors.Behavior.<HumanoidMobPatch<?>>builder()
                        .animationBehavior(Animations.SWORD_DUAL_AUTO3)
                        .behavior(patch -> RisingSpikeEntity.spikeAttack(patch.getOriginal(), type))
                        .withinDistance(5.0D, maxDistance));
    }
}
