package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

/** Stand-in for Minecraft's LootContextParamSet: the parameters a kind of loot roll requires. */
public record LootContextParamSet(Set<LootContextParam<?>> required) {
}
