package net.jh.EssenceMod;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/** The mod loaded as Forge loads it, in a new flat server level (stone up to y = 64). */
public class TestWorld {
    public final ServerLevel level;

    public TestWorld(String... otherMods) throws ReflectiveOperationException {
        ModLoader.load(EssenceMod.class, otherMods);
        level = new MinecraftServer().m_129783_();
    }

    /** An entity of a registered essence type, made from its type as the game makes it. */
    @SuppressWarnings("unchecked")
    public <T extends Entity> T spawn(String path) {
        return (T) ForgeRegistries.ENTITY_TYPES.m_7745_(ResourceLocation.fromNamespaceAndPath("essence", path)).m_20615_(level);
    }

    /** Spawned as a summon does: placed, finalizeSpawn, added to the level. */
    public <T extends Mob> T summon(String path, double x, double y, double z) {
        T mob = spawn(path);
        mob.m_6034_(x, y, z);
        mob.m_6518_(level, new DifficultyInstance(), MobSpawnType.COMMAND, null, null);
        level.m_7967_(mob);
        return mob;
    }

    public ServerPlayer player(double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(level);
        player.m_6034_(x, y, z);
        level.m_7967_(player);
        return player;
    }

    /** A hit that is not refused for a recent hurt. */
    public static boolean hurt(LivingEntity entity, DamageSource source, float amount) {
        entity.f_20916_ = 0;
        return entity.m_6469_(source, amount);
    }

    public <T extends Entity> List<T> all(Class<T> type) {
        return level.m_45976_(type, new AABB(-1000, -1000, -1000, 1000, 1000, 1000));
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) level.m_8793_(() -> true);
    }
}
