package net.minecraftforge.fml;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for Forge's ModList: the ids of the loaded mods. */
public class ModList {
    private static final ModList INSTANCE = new ModList();
    final Set<String> mods = new HashSet<>();

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        return mods.contains(modId);
    }
}
