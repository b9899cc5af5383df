package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Stand-in for Minecraft's ServerLevel: a flat world of stone up to y = 64. Players see the
 * entities added while they are in it, and stop seeing them when they are removed. Sounds are
 * sent to the players within range, who record them.
 */
public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, (pos.m_123342_() <= 64 ? Blocks.f_50069_ : Blocks.f_50016_).m_49966_());
    }

    @Override
    public boolean m_7967_(Entity entity) {
        // Every player sees every entity at once, with no tracking range as in Minecraft.
        for (Entity other : entities) {
            if (entity instanceof ServerPlayer player) other.m_6457_(player);
            else if (other instanceof ServerPlayer player) entity.m_6457_(player);
        }
        return super.m_7967_(entity);
    }

    public void m_8793_(BooleanSupplier hasTimeLeft) {
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.m_213877_()) entity.m_8119_();
        }
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.m_213877_()) continue;
            entities.remove(entity);
            entity.onRemovedFromWorld();
            for (Entity other : entities) {
                if (other instanceof ServerPlayer player) entity.m_6452_(player);
            }
        }
    }

    public int m_8767_(SimpleParticleType particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // No particles are sent and 0 is returned; Minecraft returns how many players it sent them
        // to.
        return 0;
    }

    public Entity m_8791_(UUID uuid) {
        return entities.stream().filter(e -> e.m_20148_().equals(uuid)).findFirst().orElse(null);
    }

    public MinecraftServer m_7654_() {
        return server;
    }

    public void m_8606_(int clearTime, int rainTime, boolean raining, boolean thundering) {
        // Only raining is kept; Minecraft also stores the clear and rain times and thundering.
        this.raining = raining;
    }

    @Override
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        double range = 16.0 * Math.max(volume, 1.0F);
        for (Entity entity : entities) {
            if (entity instanceof ServerPlayer player && player != except && player.m_20275_(x, y, z) < range * range) {
                player.received.add(sound);
            }
        }
    }
}
