package net.minecraft.world.level;

import net.minecraft.core.RegistryAccess;

/** Stand-in for Minecraft's ServerLevelAccessor. */
public interface ServerLevelAccessor {
    RegistryAccess m_9598_();
}
