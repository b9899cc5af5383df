package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft's ItemRenderer: records each draw, with the pose it was given, instead of drawing. */
public class ItemRenderer {
    public final List<Draw> draws = new ArrayList<>();

    /**
     * Only records, where Minecraft's draws; context, hand, buffers, light and overlay are
     * ignored.
     */
    public void m_115143_(ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack,
                          MultiBufferSource buffers, int light, int overlay, BakedModel model) {
        draws.add(new Draw(stack, model, new Matrix4f(poseStack.m_85850_().m_252922_())));
    }

    public record Draw(ItemStack stack, BakedModel model, Matrix4f pose) {
    }
}
