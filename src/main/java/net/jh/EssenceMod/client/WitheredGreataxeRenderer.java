/*
 * Renders the withered greataxe item from a separately loaded model rather than its normal item
 * model. The model's id, MODEL, is what EssenceMod registers during model loading, so the lookup
 * at draw time finds it.
 */
package net.jh.EssenceMod.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

/**
 * Draws the withered greataxe from its own model, at twice the size a block model can hold.
 */
public class WitheredGreataxeRenderer extends BlockEntityWithoutLevelRenderer {
    public static final ResourceLocation MODEL = ResourceLocation.fromNamespaceAndPath("essence", "item/withered_greataxe_model");

    public WitheredGreataxeRenderer(BlockEntityRenderDispatcher dispatcher, EntityModelSet modelSet) {
        super(dispatcher, modelSet);
    }

    /**
     * Looks the model up on every draw and passes light and overlay through unchanged. The doubled
     * scale sits between the two paired pose-stack calls, so it does not carry over into whatever
     * is drawn next.
     */
    @Override
    public void m_108829_(@NotNull ItemStack stack, @NotNull ItemDisplayContext context, @NotNull PoseStack poseStack,
                          @NotNull MultiBufferSource buffers, int light, int overlay) {
        Minecraft minecraft = Minecraft.m_91087_();
        poseStack.m_85836_();
        poseStack.m_85841_(2.0F, 2.0F, 2.0F);
        minecraft.m_91291_().m_115143_(stack, context, false, poseStack, buffers, light, overlay,
                minecraft.m_91304_().getModel(MODEL));
        poseStack.m_85849_();
    }
}
