package net.minecraft.world.entity.ai.attributes;

/** Stand-in for Minecraft's AttributeInstance; the host has no modifiers, so the value is the base value. */
public class AttributeInstance {
    private double baseValue;

    public AttributeInstance(double baseValue) {
        this.baseValue = baseValue;
    }

    public double m_22135_() {
        return baseValue;
    }
}
