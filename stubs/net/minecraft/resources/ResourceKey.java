package net.minecraft.resources;

/** Stand-in for Minecraft's ResourceKey: a typed name. */
public record ResourceKey<T>(ResourceLocation location) {
    public ResourceKey(String path) {
        this(ResourceLocation.parse(path));
    }
}
