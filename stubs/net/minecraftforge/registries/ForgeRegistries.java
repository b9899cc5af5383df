package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

/** Stand-in for Forge's ForgeRegistries: the item and entity type registries. */
public class ForgeRegistries {
    /**
     * Forge types these fields as IForgeRegistry; in this stub they are vanilla Registry objects.
     */
    public static final Registry<Item> ITEMS = new Registry<>(Registries.f_256913_, Items.f_41852_);
    public static final Registry<EntityType<?>> ENTITY_TYPES = new Registry<>(new ResourceKey<>("entity_type"), null);
}
