package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

/** Stand-in for Minecraft's LootContextParamSets. */
public class LootContextParamSets {
    /**
     * No optional parameters are listed here, unlike Minecraft's set.
     */
    public static final LootContextParamSet f_81415_ = new LootContextParamSet(
            Set.of(LootContextParams.f_81455_, LootContextParams.f_81460_, LootContextParams.f_81457_));
}
