package net.minecraft.world.level.material;

/** Stand-in for Minecraft's FluidState; the host has none but the empty one. */
public class FluidState {
    public static final FluidState EMPTY = new FluidState();

    public boolean m_76178_() {
        return this == EMPTY;
    }
}
