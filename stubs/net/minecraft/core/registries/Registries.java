package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

/** Stand-in for Minecraft's Registries: registry keys. */
public class Registries {
    public static final ResourceKey<Registry<Item>> f_256913_ = new ResourceKey<>("item");
}
