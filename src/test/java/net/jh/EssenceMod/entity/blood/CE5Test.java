/*
 * Tests CE5, the "blood" boss, in a TestWorld. It covers spawn equipment, boss music and its
 * removal, a single glowing drop after death, target choice, and teleporting to a distant target.
 * It also covers refused damage, block breaking on the checked hit, and the one-time stop at 60%
 * health. Tick counts and health values are exact ones the boss code must produce.
 */
package net.jh.EssenceMod.entity.blood;

import static net.jh.EssenceMod.TestWorld.hurt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.jh.EssenceMod.TestWorld;
import net.jh.EssenceMod.entity.stick.CE6;
import net.jh.EssenceMod.item.ECItems;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.shelmarow.combat_evolution.ai.util.CEPatchUtils;
import net.shelmarow.combat_evolution.bgm.network.CEMusicNetworkHandler.PlayRequest;
import net.shelmarow.combat_evolution.bgm.network.CEMusicNetworkHandler.RemoveRequest;

import org.junit.jupiter.api.Test;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;

class CE5Test {
    /**
     * A bare type with no factory, used only so an anonymous PathfinderMob can be spawned as a mob
     * that is neither player nor one of the bosses.
     */
    private static final EntityType<PathfinderMob> VILLAGER = EntityType.Builder.<PathfinderMob>m_20704_(null, MobCategory.MISC).m_20712_("villager");

    @Test
    void spawnedBossIsEquippedPlaysItsMusicAndDropsItsLootOnce() throws Exception {
        TestWorld world = new TestWorld();
        ServerPlayer player = world.player(0, 65, 60);
        CE5 boss = world.summon("blood", 0, 65, 0);
        assertSame(ECItems.WITHERED_GREATAXE.get(), boss.m_6844_(EquipmentSlot.MAINHAND).m_41720_());
        assertSame(ECItems.WITHERED_GREATAXE.get(), boss.m_6844_(EquipmentSlot.OFFHAND).m_41720_());
        assertEquals(List.of(ECItems.WITHER_HELMET.get(), ECItems.WITHER_CHESTPLATE.get(), ECItems.WITHER_LEGGINGS.get(), ECItems.WITHER_BOOTS.get()),
                List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET).stream()
                        .map(slot -> boss.m_6844_(slot).m_41720_()).toList());
        assertEquals("[EssenceMod:CE5]", boss.ceBossEvent.getDisplayType());
        // The player is 60 blocks off and still gets the music request as its first packet.
        PlayRequest play = (PlayRequest) player.received.get(0);
        assertEquals(ResourceLocation.fromNamespaceAndPath("essence", "music.bloodip"), play.music());

        // Emptying the main hand and reloading from a save must put the greataxe back.
        boss.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        boss.m_20258_(boss.m_20240_(new CompoundTag()));
        assertSame(ECItems.WITHERED_GREATAXE.get(), boss.m_6844_(EquipmentSlot.MAINHAND).m_41720_());

        // Two hits are used because a hit from above 60% stops at 252, as
        // sixtyPercentStopHappensOnceUntilHealedToNinety shows for a 100-point hit; the second hit
        // kills.
        hurt(boss, world.level.m_269111_().m_269264_(), 1000);
        hurt(boss, world.level.m_269111_().m_269264_(), 1000);
        // The drop comes 30 ticks after death and not before.
        world.tick(29);
        assertTrue(world.all(ItemEntity.class).isEmpty());
        world.tick(1);
        List<ItemEntity> drops = world.all(ItemEntity.class);
        assertEquals(1, drops.size());
        assertSame(ECItems.WITHERED_GREATAXE.get(), drops.get(0).m_32055_().m_41720_());
        CompoundTag saved = drops.get(0).m_20240_(new CompoundTag());
        // The one drop is the greataxe, saved as glowing and invulnerable.
        assertTrue(saved.m_128471_("Glowing") && saved.m_128471_("Invulnerable"));
        assertTrue(boss.m_213877_());
        // The last packet removes the music under the same id the play request used.
        assertEquals(new RemoveRequest(play.id()), player.received.get(player.received.size() - 1));
    }

    @Test
    void bossRemovedAtZeroHealthDropsOnce() throws Exception {
        TestWorld world = new TestWorld();
        CE5 boss = world.summon("blood", 0, 65, 0);
        // Discarding twice at zero health still yields exactly one drop after 40 ticks.
        boss.m_21153_(0.0F);
        boss.m_146870_();
        boss.m_146870_();
        world.tick(40);
        assertEquals(1, world.all(ItemEntity.class).size());
    }

    @Test
    void targetsHurterThenPlayersThenOtherNonEnemyMobs() throws Exception {
        TestWorld world = new TestWorld();
        CE5 boss = world.summon("blood", 0, 65, 0);
        CE6 stick = world.summon("stick", 3, 65, 0);
        world.summon("blood", -3, 65, 0);
        PathfinderMob villager = new PathfinderMob(VILLAGER, world.level) { };
        villager.m_6034_(6, 65, 0);
        world.level.m_7967_(villager);
        // The stick at 3 and the other blood at -3 are passed over for the villager at 6.
        world.tick(1);
        assertSame(villager, boss.m_5448_());
        ServerPlayer player = world.player(9, 65, 0);
        world.tick(1);
        // A player 9 blocks off wins over the nearer villager.
        assertSame(player, boss.m_5448_());
        hurt(boss, world.level.m_269111_().m_269333_(stick), 1);
        world.tick(1);
        // Being hurt by the stick makes the stick the target over the player.
        assertSame(stick, boss.m_5448_());
    }

    @Test
    void teleportsToTargetTwentyBlocksOffAtMostOnceInTwentyTicks() throws Exception {
        TestWorld world = new TestWorld();
        CE5 boss = world.summon("blood", 0, 65, 0);
        ServerPlayer player = world.player(10, 84, 0);
        // With the boss at y 65 and the player 10 across and 19 up, no teleport happens.
        world.tick(2);
        assertEquals(65.0, boss.m_20186_());
        // At 20 up, the boss teleports to the player's height and lands 2 to 3.5 blocks away
        // horizontally.
        player.m_6034_(10, 85, 0);
        world.tick(1);
        assertEquals(85.0, boss.m_20186_());
        double gap = Math.hypot(boss.m_20185_() - 10, boss.m_20189_());
        assertTrue(gap >= 2.0 && gap <= 3.5, "gap " + gap);
        player.m_6034_(10, 105, 0);
        // After a teleport, the next one waits 20 ticks: 19 ticks do nothing, and the 20th moves
        // the boss to y 105.
        world.tick(19);
        assertEquals(85.0, boss.m_20186_());
        world.tick(1);
        assertEquals(105.0, boss.m_20186_());
    }

    @Test
    void refusesWitherAndFallsAndBreaksBlocksWhenSuffocating() throws Exception {
        TestWorld world = new TestWorld();
        CE5 boss = world.summon("blood", 0, 65, 0);
        // The wither effect is refused and the fall call returns false.
        assertFalse(boss.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 120, 0)));
        assertFalse(boss.m_142535_(40.0F, 1.0F, world.level.m_269111_().m_269264_()));
        // The boss's box spans y 65 to 66.95. Stone at (1, 67, -1) must break on this hit, while
        // the stone at (0, 68, 0) and the block of strength -1 at (-1, 66, 1) stay.
        BlockPos breakable = new BlockPos(1, 67, -1);
        BlockPos unbreakable = new BlockPos(-1, 66, 1);
        BlockPos outside = new BlockPos(0, 68, 0);
        for (BlockPos pos : List.of(breakable, outside)) world.level.m_46597_(pos, Blocks.f_50069_.m_49966_());
        world.level.m_46597_(unbreakable, new Block(-1.0F).m_49966_());
        hurt(boss, new DamageSource(DamageTypes.f_268612_, null), 1);
        assertTrue(world.level.m_8055_(breakable).m_60795_());
        assertFalse(world.level.m_8055_(unbreakable).m_60795_() || world.level.m_8055_(outside).m_60795_());
    }

    @Test
    void sixtyPercentStopHappensOnceUntilHealedToNinety() throws Exception {
        TestWorld world = new TestWorld();
        CE5 boss = world.summon("blood", 0, 65, 0);
        DamageSource source = world.level.m_269111_().m_269264_();
        boss.m_21153_(300.0F);
        hurt(boss, source, 100);
        // 300 minus 100 would be 200, but the hit stops at 252, 60% of 420, and drains stamina to
        // zero or below.
        assertEquals(252.0F, boss.m_21223_(), 1e-3F);
        assertTrue(CEPatchUtils.getStamina(EpicFightCapabilities.getEntityPatch(boss, CE5Patch.class)) <= 0.0F);
        boss.m_21153_(300.0F);
        hurt(boss, source, 100);
        // The stop is now used, so the same hit lands in full.
        assertEquals(200.0F, boss.m_21223_());

        // Healing to 377 is still under 90% of 420 (378), so the stop stays used.
        boss.m_21153_(377.0F);
        world.tick(1);
        boss.m_21153_(300.0F);
        hurt(boss, source, 100);
        assertEquals(200.0F, boss.m_21223_());
        // At 378 the stop is ready again, yet from 231, already below 252, the full 100 lands.
        boss.m_21153_(378.0F);
        world.tick(1);
        boss.m_21153_(231.0F);
        hurt(boss, source, 100);
        assertEquals(131.0F, boss.m_21223_());
        boss.m_21153_(300.0F);
        hurt(boss, source, 100);
        // From 300, the re-armed stop catches the hit at 252 once more.
        assertEquals(252.0F, boss.m_21223_(), 1e-3F);
    }
}
