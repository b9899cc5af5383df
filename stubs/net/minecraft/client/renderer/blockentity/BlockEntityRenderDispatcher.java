package net.minecraft.client.renderer.blockentity;

/** Stand-in for Minecraft's BlockEntityRenderDispatcher. */
public class BlockEntityRenderDispatcher {
}
