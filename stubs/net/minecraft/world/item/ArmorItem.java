package net.minecraft.world.item;

/** Stand-in for Minecraft's ArmorItem: armour for one slot. */
public class ArmorItem extends Item {
    public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(properties);
    }

    public enum Type {
        HELMET, CHESTPLATE, LEGGINGS, BOOTS
    }
}
