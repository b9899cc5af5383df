package net.minecraftforge.client.extensions.common;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;

/** Stand-in for Forge's IClientItemExtensions: the renderer that draws an item. */
public interface IClientItemExtensions {
    BlockEntityWithoutLevelRenderer getCustomRenderer();
}
