package net.minecraft.client.resources.model;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft's BakedModel: the model file it was read from. */
public record BakedModel(ResourceLocation location, JsonObject json) {
}
