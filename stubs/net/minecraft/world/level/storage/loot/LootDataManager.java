package net.minecraft.world.level.storage.loot;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft's LootDataManager: reads each loot table from data/NS/loot_tables/ once; a missing one is empty. */
public class LootDataManager {
    private final Map<ResourceLocation, LootTable> tables = new HashMap<>();

    /**
     * This reads each table from the classpath the first time it is asked for, while Minecraft
     * loads all tables from data packs at reload.
     */
    public LootTable m_278676_(ResourceLocation id) {
        return tables.computeIfAbsent(id, this::load);
    }

    private LootTable load(ResourceLocation id) {
        String path = "/data/" + id.m_135827_() + "/loot_tables/" + id.m_135815_() + ".json";
        try (InputStream in = LootDataManager.class.getResourceAsStream(path)) {
            if (in == null) return new LootTable(new JsonObject());
            return new LootTable(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
