package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import com.google.common.collect.HashBiMap;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft's Registry (and Forge's IForgeRegistry): ids to values, unknown ids give the default. */
public class Registry<T> {
    static final Map<ResourceKey<?>, Registry<?>> ALL = new HashMap<>();
    private final HashBiMap<ResourceLocation, T> values = HashBiMap.create();
    private final T defaultValue;

    public Registry(ResourceKey<? extends Registry<T>> key, T defaultValue) {
        this.defaultValue = defaultValue;
        ALL.put(key, this);
    }

    public void register(ResourceLocation id, T value) {
        // Replaces a taken id, and any other id for the value, where Minecraft rejects duplicates.
        values.forcePut(id, value);
    }

    public T m_7745_(ResourceLocation id) {
        return values.getOrDefault(id, defaultValue);
    }

    public ResourceLocation m_7981_(T value) {
        return values.inverse().get(value);
    }
}
