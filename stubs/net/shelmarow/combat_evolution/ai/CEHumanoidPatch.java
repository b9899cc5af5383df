package net.shelmarow.combat_evolution.ai;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.PathfinderMob;
import net.shelmarow.combat_evolution.ai.util.CEPatchUtils;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.world.capabilities.entitypatch.Factions;
import yesman.epicfight.world.capabilities.entitypatch.HumanoidMobPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.WeaponCategory;
import yesman.epicfight.world.damagesource.StunType;

/**
 * Stand-in for Combat Evolution's humanoid patch: stamina (full at first) and its status. Stamina
 * damage only lowers stamina; a hurt in COMMON status that leaves it at or below 0 breaks the mob
 * (see the loader), which sets BREAK and plays the NEUTRALIZE stun. The host has no impact
 * modifiers, so a hurt's impact counts in full.
 */
public abstract class CEHumanoidPatch<T extends PathfinderMob> extends HumanoidMobPatch<T> {
    public final Map<WeaponCategory, Map<CapabilityItem.Styles, List<AnimationManager.AnimationAccessor<? extends StaticAnimation>>>> guardHitMotions = new HashMap<>();
    public float stamina;
    public StaminaStatus staminaStatus = StaminaStatus.COMMON;
    protected int lastActionTime;

    protected CEHumanoidPatch(Factions faction) {
        super(faction);
    }

    @Override
    public void onConstructed(T entity) {
        super.onConstructed(entity);
        stamina = CEPatchUtils.getMaxStamina(this);
    }

    public void dealStaminaDamage(DamageSource damageSource, float amount) {
        stamina -= amount;
    }

    public float getHurtImpactPercent(DamageSource damageSource) {
        return 1.0F;
    }

    public void onCommonHurt(DamageSource damageSource) {
    }

    public void onBreak(DamageSource damageSource) {
        staminaStatus = StaminaStatus.BREAK;
        applyStun(StunType.NEUTRALIZE, 3.0F);
    }
}
