/*
 * Drives CE6, spawned as "stick", inside a TestWorld. One test checks which items m_6518_ puts in
 * the hand and armour slots for each set of loaded mod ids. The other checks what hits and a
 * lethal hit do to a nearby block, the weather and the held weapon. Items registered during the
 * first test stay in the static ForgeRegistries.ITEMS.
 */
package net.jh.EssenceMod.entity.stick;

import static net.jh.EssenceMod.TestWorld.hurt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import net.jh.EssenceMod.TestWorld;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class CE6Test {
    private static final List<EquipmentSlot> ARMOUR = List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET);
    /**
     * One shared stack: kit compares each slot to it by identity, so "old" means the slot still
     * holds this exact object.
     */
    private static final ItemStack OLD = new ItemStack(new Item(new Item.Properties()));

    /**
     * Returns labels for main hand, head, chest, legs and feet, read after m_6518_ runs in a fresh
     * TestWorld: "old", then "empty" when m_41619_ holds, otherwise the item's registry id.
     */
    private static List<String> kit(String... loadedMods) throws Exception {
        TestWorld world = new TestWorld(loadedMods);
        CE6 stick = world.spawn("stick");
        ARMOUR.forEach(slot -> stick.m_8061_(slot, OLD));
        stick.m_6518_(world.level, new DifficultyInstance(), MobSpawnType.COMMAND, null, null);
        return List.of(EquipmentSlot.MAINHAND, EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET).stream()
                .map(slot -> stick.m_6844_(slot)).map(stack -> stack == OLD ? "old" : stack.m_41619_() ? "empty"
                        : String.valueOf(ForgeRegistries.ITEMS.m_7981_(stack.m_41720_()))).toList();
    }

    @Test
    void spawnKitFollowsTheLoadedMods() throws Exception {
        assertEquals(List.of("empty", "old", "old", "old", "old"), kit("relda"));
        // Blank items for the ids kit should report; the kit call above ran before any of them
        // were registered.
        for (String id : Arrays.asList("epicfight_dd:netherite_battlestaff", "relda:hunter_hood_helmet", "relda:elligant_malumclothes_chestplate",
                "fantasy_armor:thief_helmet", "fantasy_armor:thief_chestplate", "fantasy_armor:thief_leggings", "fantasy_armor:thief_boots")) {
            ForgeRegistries.ITEMS.register(ResourceLocation.parse(id), new Item(new Item.Properties()));
        }
        String staff = "epicfight_dd:netherite_battlestaff";
        List<String> relda = List.of(staff, "relda:hunter_hood_helmet", "relda:elligant_malumclothes_chestplate", "empty", "empty");
        // With both mods loaded the relda set is expected, and legs and feet are emptied rather
        // than left as OLD.
        assertEquals(relda, kit("relda", "fantasy_armor"));
        assertEquals(List.of(staff, "fantasy_armor:thief_helmet", "fantasy_armor:thief_chestplate", "fantasy_armor:thief_leggings",
                "fantasy_armor:thief_boots"), kit("fantasy_armor"));
        assertEquals(List.of(staff, "old", "old", "old", "old"), kit());
    }

    @Test
    void deathClearsWeatherAndDropsTheWeaponOnceAtTickTwenty() throws Exception {
        TestWorld world = new TestWorld();
        CE6 stick = world.summon("stick", 0, 65, 0);
        ItemStack weapon = new ItemStack(new Item(new Item.Properties()));
        stick.m_8061_(EquipmentSlot.MAINHAND, weapon);
        assertFalse(stick.m_142535_(40.0F, 1.0F, world.level.m_269111_().m_269264_()));
        world.level.m_46597_(new BlockPos(1, 67, 1), Blocks.f_50069_.m_49966_());
        hurt(stick, new DamageSource(DamageTypes.f_268612_, null), 1);
        assertTrue(world.level.m_8055_(new BlockPos(1, 67, 1)).m_60795_());

        // The third argument is true here, while the Commands stub handles "weather clear" with
        // false, so the m_46471_ check after the 1000-point hit tests that the hit changed the
        // weather.
        world.level.m_8606_(0, 6000, true, false);
        hurt(stick, world.level.m_269111_().m_269264_(), 1000);
        assertFalse(world.level.m_46471_());
        // Nothing after 19 ticks, exactly one ItemEntity after 24: this brackets tick 20 and
        // leaves four more ticks in which a repeat drop would be counted.
        world.tick(19);
        assertTrue(world.all(ItemEntity.class).isEmpty());
        world.tick(5);
        List<ItemEntity> drops = world.all(ItemEntity.class);
        assertEquals(1, drops.size());
        assertSame(weapon.m_41720_(), drops.get(0).m_32055_().m_41720_());
        CompoundTag saved = drops.get(0).m_20240_(new CompoundTag());
        assertTrue(saved.m_128471_("Glowing") && saved.m_128471_("Invulnerable"));
        // The stick's main hand must end empty, so the weapon is not both held and dropped.
        assertTrue(stick.m_213877_() && stick.m_6844_(EquipmentSlot.MAINHAND).m_41619_());
    }
}
