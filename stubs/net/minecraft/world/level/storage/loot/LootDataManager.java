package net.minecraft.world.level.storage.loot;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft's LootDataManager: reads loot tables from data/NS/loot_tables/; a missing one is empty. */
public class LootDataManager {
    public LootTable m_278676_(ResourceLocation id) {
        String path = "/data/" + id.m_135827_() + "/loot_tables/" + id.m_135815_() + ".json";
        try (InputStream in = LootDataManager.class.getResourceAsStream(path)) {
            if (in == null) return new LootTable(new JsonObject());
            return new LootTable(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
