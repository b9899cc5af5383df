package net.shelmarow.combat_evolution.ai.util;

import net.minecraft.world.entity.LivingEntity;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.HumanoidMobPatch;

/** Stand-in for Combat Evolution's behaviour utilities. */
public class BehaviorUtils {
    public static void stopCurrentBehavior(LivingEntity entity) {
        HumanoidMobPatch<?> patch = EpicFightCapabilities.getEntityPatch(entity, HumanoidMobPatch.class);
        if (patch != null && patch.combatBehaviors != null) patch.combatBehaviors.stop();
    }
}
