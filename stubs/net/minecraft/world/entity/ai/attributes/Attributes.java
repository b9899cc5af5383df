package net.minecraft.world.entity.ai.attributes;

/** Stand-in for Minecraft's Attributes. */
public class Attributes {
    /**
     * Only names here; Minecraft attributes also carry a default value and bounds.
     */
    public static final Attribute f_22276_ = new Attribute("attribute.name.generic.max_health");
    public static final Attribute f_22277_ = new Attribute("attribute.name.generic.follow_range");
    public static final Attribute f_22278_ = new Attribute("attribute.name.generic.knockback_resistance");
    public static final Attribute f_22279_ = new Attribute("attribute.name.generic.movement_speed");
    public static final Attribute f_22281_ = new Attribute("attribute.name.generic.attack_damage");
    public static final Attribute f_22284_ = new Attribute("attribute.name.generic.armor");
    public static final Attribute f_22285_ = new Attribute("attribute.name.generic.armor_toughness");
}
