/*
 * Tests CE5Patch, the Epic Fight patch on the "blood" boss. It covers the greataxe motion tables,
 * ranged spike casts, the gate that stops hit animations under high stun immunity, and the stamina
 * break that clears immunities. It also checks stamina costs, hit-animation mapping, execution
 * answers, model scale and the phase-two lines. The tests read the patch's playedAnimations list,
 * and stamina through CEPatchUtils, to see what happened.
 */
package net.jh.EssenceMod.entity.blood;

import static net.jh.EssenceMod.TestWorld.hurt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Supplier;

import com.asanginxst.epicfightx.gameassets.animations.AnimationsX;

import net.epicfight_dd.gameasset.animation.QoLMiscAnimations;
import net.jh.EssenceMod.TestWorld;
import net.jh.EssenceMod.entity.abilities.BlockE.Spike.RisingSpikeEntity;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.shelmarow.combat_evolution.ai.StaminaStatus;
import net.shelmarow.combat_evolution.ai.util.CEPatchUtils;
import net.shelmarow.combat_evolution.effect.CEMobEffects;
import net.shelmarow.combat_evolution.execution.ExecutionTypeManager;
import net.womp.world.capabilities.item.WOMPWeaponCategories;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.damagesource.EpicFightDamageSource;
import yesman.epicfight.world.damagesource.StunType;
import yesman.epicfight.world.effect.EpicFightMobEffects;

class CE5PatchTest {
    /**
     * The five immunity effects that running out of stamina must strip.
     */
    private static final List<Supplier<MobEffect>> IMMUNITIES = List.of(EpicFightMobEffects.STUN_IMMUNITY, CEMobEffects.FULL_STUN_IMMUNITY,
            CEMobEffects.HIGH_STUN_IMMUNITY, CEMobEffects.MIDDLE_STUN_IMMUNITY, CEMobEffects.NORMAL_STUN_IMMUNITY);

    private static CE5Patch patch(CE5 boss) {
        return EpicFightCapabilities.getEntityPatch(boss, CE5Patch.class);
    }

    @Test
    void patchMapsGreataxeMotionsAndCastsSpikesAtRange() throws Exception {
        TestWorld world = new TestWorld();
        CE5 boss = world.summon("blood", 0, 65, 0);
        world.player(0, 65, 8);
        CE5Patch patch = patch(boss);
        // Counts only: which motions fill the tables is not checked.
        assertEquals(6, patch.weaponLivingMotions.get(WOMPWeaponCategories.WOM_GREATAXE).get(CapabilityItem.Styles.COMMON).size());
        assertEquals(2, patch.guardHitMotions.get(WOMPWeaponCategories.WOM_GREATAXE).get(CapabilityItem.Styles.COMMON).size());
        // A player 8 blocks off is past the 4-block greataxe range and inside every spike range,
        // so two ticks are enough for spikes to appear.
        world.tick(2);
        assertFalse(world.all(RisingSpikeEntity.class).isEmpty());
    }

    @Test
    void hurtAnimationGateAndItsBypass() throws Exception {
        CE5 boss = new TestWorld().summon("blood", 0, 65, 0);
        CE5Patch patch = patch(boss);
        boss.m_7292_(new MobEffectInstance(CEMobEffects.FULL_STUN_IMMUNITY.get(), 100, 0));
        // Full stun immunity does not block the hit animation through either overload.
        assertTrue(plays(patch, false) && plays(patch, true));
        boss.m_7292_(new MobEffectInstance(CEMobEffects.HIGH_STUN_IMMUNITY.get(), 100, 0));
        // High stun immunity blocks both overloads.
        assertFalse(plays(patch, false) || plays(patch, true));
        for (boolean packetOverload : new boolean[] {false, true}) {
            // The bypass flag lets exactly one animation through and is cleared by it, for each
            // overload.
            boss.setCanBypassStunImmunity(true);
            assertTrue(plays(patch, packetOverload));
            assertFalse(boss.isCanBypassStunImmunity());
        }
        // With stamina at 0, the animation plays even though high immunity is still on.
        CEPatchUtils.setStamina(patch, 0.0F);
        assertTrue(plays(patch, false) && plays(patch, true));
    }

    /**
     * A call counts as playing if the played-animations list grew. The null third argument selects
     * the other overload.
     */
    private static boolean plays(CE5Patch patch, boolean packetOverload) {
        int before = patch.playedAnimations.size();
        if (packetOverload) patch.playAnimationSynchronized(AnimationsX.BIPED_HIT_LONG, 0.0F, null);
        else patch.playAnimationSynchronized(AnimationsX.BIPED_HIT_LONG, 0.0F);
        return patch.playedAnimations.size() > before;
    }

    @Test
    void outOfStaminaTickAndBreakClearImmunitiesAndStopBehaviour() throws Exception {
        TestWorld world = new TestWorld();
        CE5 boss = world.summon("blood", 0, 65, 0);
        world.player(0, 65, 3);
        CE5Patch patch = patch(boss);
        // With the player 3 blocks away, this waits up to 400 ticks for a greataxe move to start.
        for (int tick = 0; tick < 400 && !patch.combatBehaviors.hasActivatedMove(); tick++) world.tick(1);
        assertTrue(patch.combatBehaviors.hasActivatedMove());
        IMMUNITIES.forEach(effect -> boss.m_7292_(new MobEffectInstance(effect.get(), 100, 0)));
        // Stamina below zero must, on the next tick, set the bypass flag, remove all five
        // immunities and cancel the running move.
        CEPatchUtils.setStamina(patch, -1.0F);
        world.tick(1);
        assertTrue(boss.isCanBypassStunImmunity() && boss.m_21221_().isEmpty() && !patch.combatBehaviors.hasActivatedMove());

        boss.setCanBypassStunImmunity(false);
        CEPatchUtils.setStamina(patch, 0.2F);
        boss.m_7292_(new MobEffectInstance(CEMobEffects.HIGH_STUN_IMMUNITY.get(), 100, 0));
        // A 1-point hurt at 0.2 stamina with high immunity on must break the boss. Stamina falls
        // to 0 rather than below it, status becomes BREAK, the parried animation plays and the
        // immunity is gone.
        hurt(boss, world.level.m_269111_().m_269264_(), 1);
        assertSame(QoLMiscAnimations.BATTLE$TAFF_PARRIED, patch.playedAnimations.get(patch.playedAnimations.size() - 1));
        assertEquals(List.of(StaminaStatus.BREAK, 0.0F, true), List.of(CEPatchUtils.getStaminaStatus(patch), CEPatchUtils.getStamina(patch), boss.m_21221_().isEmpty()));
    }

    @Test
    void hitAnimationsStaminaCostsExecutionAndScale() throws Exception {
        TestWorld world = new TestWorld();
        CE5 boss = world.summon("blood", 0, 65, 0);
        ServerPlayer player = world.player(30, 65, 0);
        CE5Patch patch = patch(boss);
        List<StaticAnimation> hits = List.of(AnimationsX.BIPED_HIT_LONG, AnimationsX.BIPED_HIT_SHORT, AnimationsX.BIPED_HIT_SHORT,
                AnimationsX.BIPED_KNOCKDOWN, AnimationsX.BIPED_LANDING, QoLMiscAnimations.BATTLE$TAFF_PARRIED);
        List<StunType> types = List.of(StunType.LONG, StunType.SHORT, StunType.HOLD, StunType.KNOCKDOWN, StunType.FALL, StunType.NEUTRALIZE);
        // HOLD maps to the same short hit as SHORT, FALL to the landing animation, and NEUTRALIZE
        // to the parried one.
        for (int i = 0; i < types.size(); i++) assertSame(hits.get(i), patch.getHitAnimation(types.get(i)));
        assertNull(patch.getHitAnimation(StunType.NONE));

        DamageSource generic = world.level.m_269111_().m_269264_();
        patch.onCommonHurt(generic);
        patch.onCommonHurt(new EpicFightDamageSource(generic).setBaseImpact(1.5F));
        patch.onCommonHurt(world.level.m_269111_().m_269333_(player));
        patch.onAttackParried(generic, null);
        // The four calls take 4.0 from the starting 70 in all; the test fixes only the sum, not
        // each call's share.
        assertEquals(70.0F - 0.5F - 1.5F - 2.0F, CEPatchUtils.getStamina(patch), 1e-5);

        ExecutionTypeManager.Type type = new ExecutionTypeManager.Type("common");
        // Any execution is allowed but never through a custom type, and the type passed in comes
        // back unchanged.
        assertTrue(patch.canBeExecuted(null) && !patch.canUseCustomType(null, type));
        assertSame(type, patch.getExecutionType(null, type));
        // The scale of the model matrix on x must be 1.7.
        assertEquals(1.7F, patch.getModelMatrix(1.0F).getScale(new Vector3f()).x, 1e-5);
    }

    @Test
    void phaseTwoDialogueReachesNearPlayersInTime() throws Exception {
        TestWorld world = new TestWorld();
        CE5 boss = world.summon("blood", 0, 65, 0);
        ServerPlayer near = world.player(0, 65, 20);
        ServerPlayer far = world.player(0, 65, 40);
        // This 100-point hit, from 300 of 420, is what starts the phase-two lines.
        boss.m_21153_(300.0F);
        hurt(boss, world.level.m_269111_().m_269264_(), 100);
        world.tick(1);
        assertTrue(near.received.toString().contains("text.essence.blood.phase2_1"));
        // The second line arrives on tick 46 after the hit, not by tick 45, in dark grey and with
        // the checked sound.
        world.tick(44);
        assertFalse(near.received.toString().contains("text.essence.blood.phase2_2"));
        world.tick(1);
        assertTrue(near.received.toString().contains("translation{text.essence.blood.phase2_2}[DARK_GRAY]"));
        assertTrue(near.received.contains(SoundEvents.f_12557_));
        // A player 40 blocks off gets neither line, while one at 20 does.
        assertFalse(far.received.toString().contains("phase2"));
    }
}
