package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

/** Stand-in for Minecraft's LootParams: the level and the parameters of one roll. */
public record LootParams(ServerLevel level, Map<LootContextParam<?>, Object> params, float luck) {
    public static class Builder {
        private final ServerLevel level;
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();
        private float luck;

        public Builder(ServerLevel level) {
            this.level = level;
        }

        public <T> Builder m_287286_(LootContextParam<T> param, T value) {
            params.put(param, value);
            return this;
        }

        public <T> Builder m_287289_(LootContextParam<T> param, T value) {
            if (value != null) params.put(param, value);
            return this;
        }

        public Builder m_287239_(float luck) {
            this.luck = luck;
            return this;
        }

        /**
         * This only checks that required parameters are present, while Minecraft also rejects
         * parameters the set does not allow.
         */
        public LootParams m_287235_(LootContextParamSet set) {
            if (!params.keySet().containsAll(set.required())) throw new IllegalArgumentException("Missing loot parameters");
            return new LootParams(level, Map.copyOf(params), luck);
        }
    }
}
