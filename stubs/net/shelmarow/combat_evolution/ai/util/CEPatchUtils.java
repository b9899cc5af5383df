package net.shelmarow.combat_evolution.ai.util;

import net.shelmarow.combat_evolution.ai.CEHumanoidPatch;
import net.shelmarow.combat_evolution.ai.StaminaStatus;
import yesman.epicfight.world.entity.ai.attribute.EpicFightAttributes;

/** Stand-in for Combat Evolution's patch utilities: stamina access. */
public class CEPatchUtils {
    public static StaminaStatus getStaminaStatus(CEHumanoidPatch<?> patch) {
        return patch.staminaStatus;
    }

    public static float getStamina(CEHumanoidPatch<?> patch) {
        return patch.stamina;
    }

    public static void setStamina(CEHumanoidPatch<?> patch, float stamina) {
        patch.stamina = stamina;
    }

    public static float getMaxStamina(CEHumanoidPatch<?> patch) {
        return (float) patch.getOriginal().m_21133_(EpicFightAttributes.MAX_STAMINA.get());
    }
}
