package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** Stand-in for Minecraft's LootTable: pools of weighted item entries, each rolled its number of rolls. */
public class LootTable {
    private final JsonArray pools;
    private final Random random = new Random();

    public LootTable(JsonObject json) {
        this.pools = json.has("pools") ? json.getAsJsonArray("pools") : new JsonArray();
    }

    /**
     * The params, luck, conditions, functions and bonus rolls are ignored here, unlike Minecraft.
     * Rolls must be a plain integer, and each entry's name is looked up as an item.
     */
    public List<ItemStack> m_287195_(LootParams params) {
        List<ItemStack> drops = new ArrayList<>();
        for (JsonElement element : pools) {
            JsonObject pool = element.getAsJsonObject();
            JsonArray entries = pool.getAsJsonArray("entries");
            int total = 0;
            for (JsonElement entry : entries) total += weight(entry);
            for (int roll = 0; roll < pool.get("rolls").getAsInt() && total > 0; roll++) {
                int pick = random.nextInt(total);
                for (JsonElement entry : entries) {
                    pick -= weight(entry);
                    if (pick < 0) {
                        String name = entry.getAsJsonObject().get("name").getAsString();
                        drops.add(new ItemStack(ForgeRegistries.ITEMS.m_7745_(ResourceLocation.parse(name))));
                        break;
                    }
                }
            }
        }
        return drops;
    }

    private static int weight(JsonElement entry) {
        JsonObject object = entry.getAsJsonObject();
        return object.has("weight") ? object.get("weight").getAsInt() : 1;
    }
}
