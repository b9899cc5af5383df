package net.minecraft.client.resources.model;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft's ModelManager, with Forge's getModel: reads each model registered in ModelEvent.RegisterAdditional from assets/NS/models/ once. */
public class ModelManager {
    public final Set<ResourceLocation> registered = new HashSet<>();
    private final Map<ResourceLocation, BakedModel> models = new HashMap<>();

    public BakedModel getModel(ResourceLocation location) {
        return models.computeIfAbsent(location, this::load);
    }

    private BakedModel load(ResourceLocation location) {
        String path = "/assets/" + location.m_135827_() + "/models/" + location.m_135815_() + ".json";
        try (InputStream in = ModelManager.class.getResourceAsStream(path)) {
            // Throws for a model whose file is absent or that was not registered, where Forge's
            // getModel gives the missing model.
            if (in == null || !registered.contains(location)) throw new IllegalArgumentException("Unbaked model " + path);
            return new BakedModel(location, JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
