package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Stand-in for Minecraft's CompoundTag: named values. */
public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    private double number(String key) {
        return values.get(key) instanceof Number n ? n.doubleValue() : 0.0D;
    }

    public double m_128459_(String key) {
        return number(key);
    }

    public int m_128451_(String key) {
        return (int) number(key);
    }

    public float m_128457_(String key) {
        return (float) number(key);
    }

    /**
     * Only a stored boolean true counts; Minecraft reads any nonzero number here as true.
     */
    public boolean m_128471_(String key) {
        return Boolean.TRUE.equals(values.get(key));
    }

    public boolean m_128403_(String key) {
        return values.get(key) instanceof UUID;
    }

    public UUID m_128342_(String key) {
        return (UUID) values.get(key);
    }

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public void m_128347_(String key, double value) {
        values.put(key, value);
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public void m_128350_(String key, float value) {
        values.put(key, value);
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, value);
    }

    public void m_128362_(String key, UUID value) {
        values.put(key, value);
    }

    public void m_128365_(String key, CompoundTag value) {
        values.put(key, value);
    }
}
