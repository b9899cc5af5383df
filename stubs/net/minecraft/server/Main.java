package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

/**
 * Stand-in for the server's start. Usage: MOD_CLASS TICKS ENTITY_ID... Loads the mod as Forge
 * would, makes a flat level with one player 8 blocks away, summons the entities with
 * finalizeSpawn, ticks the level and prints what each entity holds and does.
 */
public class Main {
    /**
     * Unlike the real entry point, which parses options and runs a dedicated server, this loads
     * the mod class named in args[0], summons the entity ids from args[2] on, 3 blocks apart along
     * x, ticks the level args[1] times and prints each entity's state.
     */
    public static void main(String[] args) throws ReflectiveOperationException {
        ModLoader.load(Class.forName(args[0]));
        ServerLevel level = new MinecraftServer().m_129783_();
        ServerPlayer player = new ServerPlayer(level);
        player.m_6034_(0, 65, 8);
        level.m_7967_(player);
        List<Entity> summoned = new ArrayList<>();
        for (int i = 2; i < args.length; i++) {
            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.m_7745_(ResourceLocation.parse(args[i]));
            if (type == null) throw new IllegalArgumentException("Unknown entity " + args[i]);
            Entity entity = type.m_20615_(level);
            entity.m_6034_(3 * (i - 2), 65, 0);
            if (entity instanceof Mob mob) mob.m_6518_(level, new DifficultyInstance(), MobSpawnType.COMMAND, null, null);
            level.m_7967_(entity);
            summoned.add(entity);
        }
        for (int tick = 0; tick < Integer.parseInt(args[1]); tick++) level.m_8793_(() -> true);
        for (Entity entity : summoned) {
            System.out.printf("%s at (%.1f, %.1f, %.1f)%s%n", name(entity), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                    entity.m_213877_() ? " removed" : "");
            if (!(entity instanceof Mob mob)) continue;
            System.out.printf("  health %.1f / %.1f, target %s%n", mob.m_21223_(), mob.m_21233_(), mob.m_5448_() == null ? "none" : name(mob.m_5448_()));
            for (EquipmentSlot slot : EquipmentSlot.values()) {
                ItemStack stack = mob.m_6844_(slot);
                System.out.println("  " + slot + ": " + (stack.m_41619_() ? "empty" : ForgeRegistries.ITEMS.m_7981_(stack.m_41720_())));
            }
            LivingEntityPatch<?> patch = EpicFightCapabilities.getEntityPatch(mob, LivingEntityPatch.class);
            if (patch != null) System.out.println("  animations played: " + patch.playedAnimations);
        }
        System.out.println("entities in the level: " + level.m_45976_(Entity.class, new AABB(-1e4, -1e4, -1e4, 1e4, 1e4, 1e4)).stream()
                .collect(Collectors.groupingBy(Main::name, TreeMap::new, Collectors.counting())));
        System.out.println("player received: " + player.received.stream()
                .collect(Collectors.groupingBy(String::valueOf, TreeMap::new, Collectors.counting())));
    }

    private static String name(Entity entity) {
        if (entity instanceof ServerPlayer) return "player";
        if (entity instanceof ItemEntity item) return "item " + ForgeRegistries.ITEMS.m_7981_(item.m_32055_().m_41720_());
        return String.valueOf(ForgeRegistries.ENTITY_TYPES.m_7981_(entity.m_6095_()));
    }
}
