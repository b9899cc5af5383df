/*
 * Registers the mod's items on a deferred register under the "essence" namespace: the greataxe and
 * four netherite-material armour pieces. Like the entity register, it takes effect only once
 * EssenceMod passes ITEMS to the mod bus.
 */
package net.jh.EssenceMod.item;

import net.jh.EssenceMod.EssenceMod;
import net.jh.EssenceMod.item.custom.WitheredGreataxeItem;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ECItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, EssenceMod.MOD_ID);

    /**
     * The tier and the two numbers go straight to WitheredGreataxeItem's constructor.
     */
    public static final RegistryObject<Item> WITHERED_GREATAXE = ITEMS.register("withered_greataxe",
            () -> new WitheredGreataxeItem(Tiers.NETHERITE, 10.0F, -3.2F, new Item.Properties()));

    // CE5 equips these by their ids.
    public static final RegistryObject<Item> WITHER_HELMET = ITEMS.register("wither_helmet",
            () -> new ArmorItem(ArmorMaterials.NETHERITE, ArmorItem.Type.HELMET, new Item.Properties()));
    /**
     * These paths make ids such as essence:wither_chestplate. equipCustomArmor leaves a slot as it
     * was for an unknown id, so renaming a piece would drop it from the boss without any error.
     */
    public static final RegistryObject<Item> WITHER_CHESTPLATE = ITEMS.register("wither_chestplate",
            () -> new ArmorItem(ArmorMaterials.NETHERITE, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> WITHER_LEGGINGS = ITEMS.register("wither_leggings",
            () -> new ArmorItem(ArmorMaterials.NETHERITE, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<Item> WITHER_BOOTS = ITEMS.register("wither_boots",
            () -> new ArmorItem(ArmorMaterials.NETHERITE, ArmorItem.Type.BOOTS, new Item.Properties()));
}
