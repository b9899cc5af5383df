/*
 * Checks in one pass that loading the mod registers all four entity types, their attribute sets,
 * the Epic Fight patch for "blood" and the five items. Each is looked up by its "essence" id.
 */
package net.jh.EssenceMod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import net.jh.EssenceMod.entity.abilities.BlockE.RisingBlockEntity;
import net.jh.EssenceMod.entity.abilities.BlockE.Spike.RisingSpikeEntity;
import net.jh.EssenceMod.entity.blood.CE5;
import net.jh.EssenceMod.entity.blood.CE5Patch;
import net.jh.EssenceMod.entity.stick.CE6;
import net.jh.EssenceMod.item.custom.WitheredGreataxeItem;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

class EssenceModTest {
    @Test
    void modStartRegistersEntitiesItemsAttributesAndPatch() throws Exception {
        TestWorld world = new TestWorld();
        assertInstanceOf(RisingBlockEntity.class, world.spawn("rising_block"));
        assertInstanceOf(RisingSpikeEntity.class, world.spawn("rising_spike"));
        LivingEntity blood = world.spawn("blood");
        LivingEntity stick = world.spawn("stick");
        assertInstanceOf(CE5.class, blood);
        assertInstanceOf(CE6.class, stick);
        // The 420 and 365 checked here come from the attribute sets put in
        // EssenceMod.registerAttributes.
        assertEquals(420.0F, blood.m_21233_());
        assertEquals(365.0F, stick.m_21233_());
        // Only blood is given a patch, so this check has no counterpart for stick.
        assertInstanceOf(CE5Patch.class, EpicFightCapabilities.getEntityPatch(blood, LivingEntityPatch.class));
        assertInstanceOf(WitheredGreataxeItem.class, item("withered_greataxe"));
        // Each armour piece is checked only for its item class, not for its slot.
        for (String piece : new String[] {"wither_helmet", "wither_chestplate", "wither_leggings", "wither_boots"}) {
            assertInstanceOf(ArmorItem.class, item(piece));
        }
    }

    /**
     * Returns Object because only the instance type is checked.
     */
    private static Object item(String path) {
        return ForgeRegistries.ITEMS.m_7745_(ResourceLocation.fromNamespaceAndPath("essence", path));
    }
}
