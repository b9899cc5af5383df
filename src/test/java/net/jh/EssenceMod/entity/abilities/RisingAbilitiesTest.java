/*
 * Exercises the two ability entities in a fresh TestWorld, where the stone floor up to y 64 and
 * the summoned mobs are the whole scene. It covers RisingBlockEntity's placement, damage, refusals
 * and rise-and-sink life, then RisingSpikeEntity's patterns, timed states, single hit and saved
 * data. Positions and tick counts in the assertions are exact values the code under test must
 * reproduce.
 */
package net.jh.EssenceMod.entity.abilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Comparator;
import java.util.List;

import net.jh.EssenceMod.TestWorld;
import net.jh.EssenceMod.entity.ECEntities;
import net.jh.EssenceMod.entity.abilities.BlockE.RisingBlockEntity;
import net.jh.EssenceMod.entity.abilities.BlockE.Spike.RisingSpikeEntity;
import net.jh.EssenceMod.entity.blood.CE5;
import net.jh.EssenceMod.entity.blood.CE5Patch;
import net.jh.EssenceMod.entity.stick.CE6;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.shelmarow.combat_evolution.effect.CEMobEffects;

import org.junit.jupiter.api.Test;

import com.asanginxst.epicfightx.gameassets.animations.AnimationsX;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;

class RisingAbilitiesTest {
    private static final BlockState STONE = Blocks.f_50069_.m_49966_();

    @Test
    void risingBlockLandsAboveGroundHurtsOthersAndRisesThenSinks() throws Exception {
        TestWorld world = new TestWorld();
        CE6 owner = world.summon("stick", 3, 65, -3);
        CE6 victim = world.summon("stick", 2, 65, -4);
        RisingBlockEntity block = RisingBlockEntity.create(world.level, 2.4, 70, -3.5, STONE, owner);
        // The block is expected at x 2.0 from 2.4, z -3.0 from -3.5, and y 65 from 70, the first
        // level above the stone.
        assertEquals(List.of(2.0, 65.0, -3.0), List.of(block.m_20185_(), block.m_20186_(), block.m_20189_()));
        assertSame(STONE, block.getBlockState());
        // Creation alone costs the victim one block away 15 (365 to 350), while the owner keeps
        // all 365.
        assertEquals(350.0F, victim.m_21223_());
        assertEquals(365.0F, owner.m_21223_());

        block.m_20334_(0, 0.6, 0);
        world.level.m_7967_(block);
        double top = 65;
        for (int tick = 0; tick < 200 && !block.m_213877_(); tick++) {
            // While the first block exists, a second one a level above the same spot is refused
            // with null. Once the first is removed, the same call succeeds.
            assertNull(RisingBlockEntity.create(world.level, 2, 66, -3, STONE, owner));
            world.tick(1);
            top = Math.max(top, block.m_20186_());
        }
        // Requires the block to be removed, to have gone above 66, and to end at or below 64.2, at
        // least 0.8 under where it landed.
        assertTrue(block.m_213877_() && top > 66 && block.m_20186_() <= 64.2, "rose, fell and sank a block");
        assertNotNull(RisingBlockEntity.create(world.level, 2, 66, -3, STONE, owner));
    }

    @Test
    void risingBlockRefusalsAndDamageSources() throws Exception {
        TestWorld world = new TestWorld();
        CE6 far = world.summon("stick", 40, 65, 0);
        // An owner 40 blocks from the spot makes create return null.
        assertNull(RisingBlockEntity.create(world.level, 0, 65, 0, STONE, far));

        CE6 victim = world.summon("stick", 10, 65, 0);
        // With no owner, nothing is hurt: the victim standing on the spot keeps 365.
        RisingBlockEntity.create(world.level, 10, 65, 0, STONE, null);
        assertEquals(365.0F, victim.m_21223_());

        CE5 blood = world.summon("blood", 20, 65, 0);
        CE6 owner = world.summon("stick", 25, 65, 0);
        // With this effect on the owner, the hit costs blood 15 (420 to 405) and its last played
        // animation is the short hit.
        owner.m_7292_(new MobEffectInstance(CEMobEffects.BYPASS_GUARD_EFFECT.get(), 100, 0));
        RisingBlockEntity.create(world.level, 20, 65, 0, STONE, owner);
        CE5Patch patch = EpicFightCapabilities.getEntityPatch(blood, CE5Patch.class);
        assertEquals(405.0F, blood.m_21223_());
        assertSame(AnimationsX.BIPED_HIT_SHORT, patch.playedAnimations.get(patch.playedAnimations.size() - 1));
    }

    @Test
    void spikePatternsSpawnOnTheServerOnly() throws Exception {
        TestWorld world = new TestWorld();
        CE6 mob = world.summon("stick", 0, 65, 0);
        RisingSpikeEntity.spikeAttack(mob, "line");
        List<RisingSpikeEntity> line = world.all(RisingSpikeEntity.class).stream()
                .sorted(Comparator.comparingDouble(RisingSpikeEntity::m_20189_)).toList();
        // Yaw 0 lays "line" along +z from the mob: 8 spikes at z 2.0, 3.5 and on up to 12.5. Each
        // waits 2 ticks more than the one before, so the last waits 14.
        assertEquals(8, line.size());
        for (int i = 0; i < 8; i++) {
            assertEquals(2.0 + 1.5 * i, line.get(i).m_20189_(), 1e-9);
            assertEquals(0.0, line.get(i).m_20185_(), 1e-9);
            assertEquals(2 * i, line.get(i).getDelayTicks());
        }
        RisingSpikeEntity.spikeAttack(mob, "sp");
        // "sp" adds 30 spikes to the first 8.
        assertEquals(38, world.all(RisingSpikeEntity.class).size());
        RisingSpikeEntity.spikeAttack(mob, "spc");
        RisingSpikeEntity.spikeAttack(mob, "unknown");
        // "spc" and the unknown type add 110 between them; the test does not split that count.
        assertEquals(148, world.all(RisingSpikeEntity.class).size());

        // A client-side level gets no spikes from the same call.
        Level client = new Level(true);
        RisingSpikeEntity.spikeAttack(ECEntities.STICK.get().m_20615_(client), "line");
        assertTrue(client.m_45976_(RisingSpikeEntity.class, mob.m_20191_().m_82400_(50)).isEmpty());
    }

    @Test
    void spikeWaitsRisesStandsHurtsOnceAndIsRemoved() throws Exception {
        TestWorld world = new TestWorld();
        CE6 owner = world.summon("stick", 0, 65, 0);
        owner.m_146922_(90.0F);
        ServerPlayer bare = world.player(5, 65, 5);
        CE6 armoured = world.summon("stick", 8, 65, 5);
        // Each spike waits 3 ticks. The one under the owner checks that the owner is spared.
        RisingSpikeEntity spike = RisingSpikeEntity.create(world.level, 5, 65, 5, 3, owner);
        RisingSpikeEntity underArmour = RisingSpikeEntity.create(world.level, 8, 65, 5, 3, owner);
        RisingSpikeEntity underOwner = RisingSpikeEntity.create(world.level, 0, 65, 0, 3, owner);
        world.level.m_7967_(spike);
        world.level.m_7967_(underArmour);
        world.level.m_7967_(underOwner);
        double target = spike.getTargetY();
        assertTrue(target >= 64.6 && target <= 65.0);

        // Ticks 1 to 3 hold the spike 3.5 below its target in state 0. Ticks 4 to 17 raise it in
        // state 1. From tick 18 it stands at the target in state 2 until it is removed on tick 47.
        for (int tick = 1; tick <= 47; tick++) {
            world.tick(1);
            double y = spike.m_20186_();
            if (tick <= 3) assertEquals(target - 3.5, y, 1e-6);
            else if (tick <= 17) assertTrue(y > target - 3.5 && y <= target + 1e-6);
            else assertEquals(target, y, 1e-6);
            assertEquals(tick <= 3 ? 0 : tick <= 17 ? 1 : 2, spike.getCurrentState());
            // The player drops from 20 to 12 on tick 18 only, and gets the checked effect with
            // amplifier 2 for 20 ticks.
            assertEquals(tick < 18 ? 20.0F : 12.0F, bare.m_21223_(), "tick " + tick);
            if (tick == 18) assertEquals(new MobEffectInstance(MobEffects.f_19597_, 20, 2), bare.m_21221_().get(MobEffects.f_19597_));
            // This zeroes the same field TestWorld.hurt zeroes, so a repeat hit would not be
            // refused. Health staying at 12 therefore shows the spike hits once.
            bare.f_20916_ = 0;
            assertEquals(tick == 47, spike.m_213877_());
        }
        // Armour 11 counted at 60%: 9.5457 * (1 - (11 - 9.5457 / 2) / 25) = 8 * (1 - 2.6 / 25).
        assertEquals(365.0F - 9.5457F, armoured.m_21223_(), 1e-3);
        assertTrue(armoured.m_21133_(Attributes.f_22284_) > 0);
        assertEquals(365.0F, owner.m_21223_());
    }

    @Test
    void spikeSaveDataKeepsItsState() throws Exception {
        TestWorld world = new TestWorld();
        CE6 owner = world.summon("stick", 0, 65, 0);
        owner.m_146922_(45.0F);
        RisingSpikeEntity spike = RisingSpikeEntity.create(world.level, 4, 65, 0, 6, owner);
        world.level.m_7967_(spike);
        // Nine ticks in, stateTimer, the delay of 6 and yaw 45 must survive a save and a load into
        // a new spike.
        world.tick(9);
        CompoundTag saved = spike.m_20240_(new CompoundTag());
        RisingSpikeEntity loaded = new RisingSpikeEntity(ECEntities.RISING_SPIKE.get(), world.level);
        loaded.m_20258_(saved);
        assertEquals(List.of(9, 6, 45.0F), List.of(loaded.stateTimer, loaded.getDelayTicks(), loaded.m_146908_()));
        assertEquals(spike.getTargetY(), loaded.getTargetY());
        assertEquals(saved.m_128459_("StartY"), loaded.m_20240_(new CompoundTag()).m_128459_("StartY"));
        // The owner must resolve back to the same live entity in the level.
        assertSame(owner, loaded.getOwner());
    }
}
