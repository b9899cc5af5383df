/*
 * Boss combat patch for CE5 that adds stun-immunity rules, a timed two-line dialogue and weapon
 * motion tables on top of CEHumanoidPatch. Each tick runs the parent tick and advances the
 * dialogue queue. Once stamina in the COMMON status reaches zero, it forces a neutralize by
 * setting the entity's bypass flag and stripping every stun immunity effect. Both
 * playAnimationSynchronized overloads read that flag: while it is clear, hurt animations are
 * dropped if a partial stun immunity effect is active, and when it is set, one animation goes
 * through and the flag is reset. Hits become stamina damage through onCommonHurt, with player hits
 * weighted heavier.
 */
package net.jh.EssenceMod.entity.blood;

import com.asanginxst.epicfightx.gameassets.animations.AnimationsX;
import com.google.common.collect.ImmutableMap;
import com.mojang.datafixers.util.Pair;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import net.epicfight_dd.gameasset.animation.QoLMiscAnimations;
import net.jh.EssenceMod.entity.blood.ai.CE5CombatBehaviors;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.shelmarow.combat_evolution.ai.CEHumanoidPatch;
import net.shelmarow.combat_evolution.ai.StaminaStatus;
import net.shelmarow.combat_evolution.ai.iml.CustomExecuteEntity;
import net.shelmarow.combat_evolution.ai.util.BehaviorUtils;
import net.shelmarow.combat_evolution.ai.util.CEPatchUtils;
import net.shelmarow.combat_evolution.effect.CEMobEffects;
import net.shelmarow.combat_evolution.effect.CEStunImmunityEffect;
import net.shelmarow.combat_evolution.execution.ExecutionTypeManager;
import net.womp.gameasset.animation.WOMPAnimations;
import net.womp.world.capabilities.item.WOMPWeaponCategories;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.animation.types.EntityState;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.world.capabilities.entitypatch.Factions;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.damagesource.EpicFightDamageSource;
import yesman.epicfight.world.damagesource.StunType;
import yesman.epicfight.world.effect.EpicFightMobEffects;

/**
 * Can be executed by any executor, which keeps its own default execution type because custom types
 * are refused.
 */
public class CE5Patch extends CEHumanoidPatch<CE5> implements CustomExecuteEntity {

    /**
     * Static, so a single value is shared across all CE5Patch instances.
     */
    public static int used = 0;
    public int combo = 0;
    public CE5Patch(){
        super(Factions.NEUTRAL);
    }

    /**
     * One queued action-bar line; delayTicks counts down only while the entry is at the head of
     * the queue, and sound may be null for a silent line.
     */
    private static class PendingDialogue {
        int delayTicks;
        Component message;
        SoundEvent sound;

        PendingDialogue(int delayTicks, Component message) {
            this(delayTicks, message, null);
        }

        PendingDialogue(int delayTicks, Component message, SoundEvent sound) {
            this.delayTicks = delayTicks;
            this.message = message;
            this.sound = sound;
        }
    }

    /**
     * FIFO of pending lines, handled at most one step per call to updatePhaseDialogue.
     */
    private final Queue<PendingDialogue> dialogueQueue = new LinkedList<>();

    //queue phase 2 dialogue
    public void startPhaseDialogue() {
        // Clearing first means a repeat call restarts the sequence instead of appending a second
        // copy.
        dialogueQueue.clear();
        dialogueQueue.add(new PendingDialogue(0, Component.m_237115_("text.essence.blood.phase2_1")));
        // The 44-tick delay only starts once the first line leaves the queue, so with one update
        // per tick the second line appears 45 ticks after the first.
        dialogueQueue.add(new PendingDialogue(44, Component.m_237115_("text.essence.blood.phase2_2").m_130940_(ChatFormatting.DARK_GRAY), SoundEvents.f_12557_));
    }

    //update text
    public void updatePhaseDialogue() {
        if (dialogueQueue.isEmpty()) return;

        PendingDialogue next = dialogueQueue.peek();
        // A ready head is sent and removed; otherwise only its delay is decremented, so later
        // entries wait their full delay after it.
        if (next.delayTicks <= 0) {
            sendActionBarMessage(next.message);
            playDialogueSound(next.sound);
            dialogueQueue.poll();
        } else {
            next.delayTicks--;
        }
    }
    @Override
    public void playAnimationSynchronized(AssetAccessor<? extends StaticAnimation> animation, float transitionTimeModifier) {
        // A hurt level above zero marks a hit reaction; animations with level zero skip the
        // immunity check.
        int hurtLevel = animation.get().getState(EntityState.HURT_LEVEL, this, 0.0F);
        // The check only applies while m_21223_() is positive, stamina is not exactly zero, and no
        // forced neutralize is pending.
        if (original.m_21223_() > 0.0F
                && hurtLevel > 0
                && CEPatchUtils.getStamina(this) != 0.0F
                && !original.isCanBypassStunImmunity()) {
            for (MobEffect effect : original.m_21221_().keySet()) {
                // Any stun immunity effect other than FULL_STUN_IMMUNITY cancels the animation
                // outright; FULL_STUN_IMMUNITY on its own does not block here.
                if (effect instanceof CEStunImmunityEffect
                        && effect != CEMobEffects.FULL_STUN_IMMUNITY.get()) {
                    return;
                }
            }
        }
        // The bypass flag is one-shot: the first animation played while it is set clears it.
        if (original.isCanBypassStunImmunity()) {
            original.setCanBypassStunImmunity(false);
        }
        super.playAnimationSynchronized(animation, transitionTimeModifier);
    }

    @Override
    public void playAnimationSynchronized(AssetAccessor<? extends StaticAnimation> animation, float transitionTimeModifier, LivingEntityPatch.ServerAnimationPacketProvider packetProvider) {
        // Same filtering as the two-argument overload, so plays that carry a packet provider obey
        // the same stun immunity rules.
        int hurtLevel = animation.get().getState(EntityState.HURT_LEVEL, this, 0.0F);
        if (original.m_21223_() > 0.0F
                && hurtLevel > 0
                && CEPatchUtils.getStamina(this) != 0.0F
                && !original.isCanBypassStunImmunity()) {
            for (MobEffect effect : original.m_21221_().keySet()) {
                if (effect instanceof CEStunImmunityEffect
                        && effect != CEMobEffects.FULL_STUN_IMMUNITY.get()) {
                    return;
                }
            }
        }
        if (original.isCanBypassStunImmunity()) {
            original.setCanBypassStunImmunity(false);
        }
        super.playAnimationSynchronized(animation, transitionTimeModifier, packetProvider);
    }

    private void playDialogueSound(SoundEvent sound) {
        // A null sound means a text-only line; nothing plays when the boss is absent or f_46443_
        // is set.
        if (sound == null) return;
        LivingEntity boss = this.getOriginal();
        if (boss == null || boss.m_9236_().f_46443_) return;

        // Played at the boss position on the HOSTILE source, with null as the first argument.
        boss.m_9236_().m_6263_(
                null, boss.m_20185_(), boss.m_20186_(), boss.m_20189_(),
                sound, SoundSource.HOSTILE, 1.6F, 1.0F
        );
    }

    /**
     * Removes each of the five stun immunity effects, leaving nothing for the
     * playAnimationSynchronized filter to match.
     */
    private void clearStunImmunityForForcedNeutralize() {
        original.m_21195_(EpicFightMobEffects.STUN_IMMUNITY.get());
        original.m_21195_(CEMobEffects.FULL_STUN_IMMUNITY.get());
        original.m_21195_(CEMobEffects.HIGH_STUN_IMMUNITY.get());
        original.m_21195_(CEMobEffects.MIDDLE_STUN_IMMUNITY.get());
        original.m_21195_(CEMobEffects.NORMAL_STUN_IMMUNITY.get());
    }

    @Override
    public void tick(LivingEvent.LivingTickEvent event) {
        super.tick(event);
        updatePhaseDialogue();
        // Runs on every tick while the status is COMMON and stamina is at or below zero; the flag
        // is set before the effects are removed, so the next hurt animation passes the filter.
        if (CEPatchUtils.getStaminaStatus(this) == StaminaStatus.COMMON
                && CEPatchUtils.getStamina(this) <= 0.0F) {
            original.setCanBypassStunImmunity(true);
            clearStunImmunityForForcedNeutralize();
            BehaviorUtils.stopCurrentBehavior(original);
            // Hands the parent stamina handling no source and a zero amount.
            dealStaminaDamage(null, 0.0F);
        }
    }

    @Override
    public void onBreak(DamageSource damageSource) {
        // Same preparation as the zero-stamina path in tick, done before super.onBreak so that
        // hurt animations it plays skip the immunity filter.
        original.setCanBypassStunImmunity(true);
        clearStunImmunityForForcedNeutralize();
        BehaviorUtils.stopCurrentBehavior(original);
        super.onBreak(damageSource);
    }

    private void sendActionBarMessage(Component message) {
        LivingEntity boss = this.getOriginal();
        if (boss == null || boss.m_9236_().f_46443_) return;
        double range = 32.0;
        // Each ServerPlayer found in the area built from the 32 range around the boss bounds gets
        // the message.
        for (ServerPlayer player : boss.m_9236_().m_45976_(ServerPlayer.class, boss.m_20191_().m_82400_(range))) {
            player.m_5661_(message, true);
        }
    }

    /**
     * Registers only the WOM_GREATAXE COMMON style, in three tables: living motions, two guard-hit
     * animations, and attack behaviors from CE5CombatBehaviors.creatCommon().
     */
    protected void setWeaponMotions() {
        this.weaponLivingMotions.put(
                WOMPWeaponCategories.WOM_GREATAXE,
                ImmutableMap.of(
                        CapabilityItem.Styles.COMMON,
                        Set.of(
                                Pair.of(LivingMotions.BLOCK, Animations.SWORD_DUAL_GUARD),
                                Pair.of(LivingMotions.IDLE, WOMPAnimations.GREATAXE_DUAL_IDLE),
                                Pair.of(LivingMotions.WALK, WOMPAnimations.GREATAXE_DUAL_WALK),
                                Pair.of(LivingMotions.RUN, WOMPAnimations.GREATAXE_DUAL_RUN),
                                Pair.of(LivingMotions.CHASE, WOMPAnimations.GREATAXE_DUAL_RUN),
                                Pair.of(LivingMotions.DEATH, QoLMiscAnimations.WITHERING_DEMISE)
                        )));
        this.guardHitMotions.put(
                WOMPWeaponCategories.WOM_GREATAXE,
                ImmutableMap.of(
                        CapabilityItem.Styles.COMMON,
                        List.of(
                                Animations.SWORD_DUAL_GUARD_HIT,
                                AnimationsX.SWORD_DUAL_GUARD_HIT
                        )));
        this.weaponAttackMotions.put(
                WOMPWeaponCategories.WOM_GREATAXE,
                ImmutableMap.of(
                        CapabilityItem.Styles.COMMON,
                        CE5CombatBehaviors.creatCommon()));
    }

    @Override
    public AnimationManager.AnimationAccessor<? extends StaticAnimation> getHitAnimation(StunType stunType) {
        // SHORT and HOLD share one animation; any stun type not listed returns null.
        return switch (stunType) {
            case LONG -> AnimationsX.BIPED_HIT_LONG;
            case SHORT, HOLD -> AnimationsX.BIPED_HIT_SHORT;
            case KNOCKDOWN -> AnimationsX.BIPED_KNOCKDOWN;
            case FALL -> AnimationsX.BIPED_LANDING;
            case NEUTRALIZE -> QoLMiscAnimations.BATTLE$TAFF_PARRIED;
            default -> null;
        };
    }

    @Override
    public boolean applyStun(StunType stunType, float stunTime) {
        // Clamps negative stamina to exactly zero before a neutralize, e.g. -3.5 becomes 0.0;
        // positive stamina is left as it is.
        if (stunType == StunType.NEUTRALIZE && CEPatchUtils.getStamina(this) <= 0.0F) {
            CEPatchUtils.setStamina(this, 0.0F);
        }
        return super.applyStun(stunType, stunTime);
    }

    @Override
    public void onAttackParried(DamageSource damageSource, LivingEntityPatch<?> blocker) {
        super.onAttackParried(damageSource, blocker);
        // The amount is max stamina times 0.0F, so zero is always passed, e.g. 120 * 0.0 = 0.
        dealStaminaDamage(null, CEPatchUtils.getMaxStamina(this) * 0.0F);
    }

    /**
     * Turns a hit into stamina damage and records the hit tick in lastActionTime.
     */
    public void onCommonHurt(DamageSource damageSource) {
        EpicFightDamageSource efSource = damageSource instanceof EpicFightDamageSource data ? data : null;
        float hurtImpactPercent = this.getHurtImpactPercent(damageSource);
        // Example: a source that is not an EpicFightDamageSource, a hurt impact percent of 1.0 and
        // a player attacker give 0.5 * 1.0 * 4 = 2.0.
        float impact = 0.5F * hurtImpactPercent;
        // An Epic Fight source replaces the 0.5 base, e.g. impact 1.5 at percent 0.8 gives 1.2, or
        // 4.8 when a player dealt it.
        if (efSource != null) impact = efSource.calculateImpact() * hurtImpactPercent;
        // The factor of 4 applies after either base whenever m_7639_() is a Player.
        if (damageSource.m_7639_() instanceof Player) impact *= 4.0F;
        dealStaminaDamage(damageSource, impact);
        this.lastActionTime = original.f_19797_;
    }

    @Override
    public boolean canBeExecuted(LivingEntityPatch<?> executorPatch) {
        return true;
    }

    @Override
    public boolean canUseCustomType(LivingEntityPatch<?> executorPatch, ExecutionTypeManager.Type executionType) {
        return false;
    }

    @Override
    public OpenMatrix4f getModelMatrix(float partialTicks) {
        float scale = original.m_6134_();
        // Scales the parent matrix uniformly on all three axes by the m_6134_() value.
        return super.getModelMatrix(partialTicks).scale(scale, scale, scale);
    }

    @Override
    public ExecutionTypeManager.Type getExecutionType(LivingEntityPatch<?> executorPatch, ExecutionTypeManager.Type originalType) {
        // Returns the incoming type unchanged.
        return originalType;
    }
}
