package net.minecraft.world.level.storage.loot.parameters;

/** Stand-in for Minecraft's LootContextParam: a typed loot parameter name. */
public record LootContextParam<T>(String name) {
}
