package net.minecraft.network.protocol;

import net.minecraft.world.entity.Entity;

/** Stand-in for Minecraft's Packet; the host sends none, so its one kind names the entity it spawns. */
public interface Packet<T> {
    record SpawnEntity<T>(Entity entity) implements Packet<T> {
    }
}
