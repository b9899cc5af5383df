package yesman.epicfight.world.capabilities;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

/** Stand-in for Epic Fight's capabilities: attaches the patch registered for an entity's type on first request. */
public class EpicFightCapabilities {
    public static final Map<EntityType<?>, Function<Entity, Supplier<LivingEntityPatch<?>>>> PATCHES = new HashMap<>();
    private static final Map<Entity, LivingEntityPatch<?>> ATTACHED = new WeakHashMap<>();

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> T getEntityPatch(Entity entity, Class<T> type) {
        // This stub builds the patch and calls onConstructed on first lookup; Epic Fight attaches
        // it when the entity is created.
        LivingEntityPatch<?> patch = ATTACHED.computeIfAbsent(entity, e -> {
            Function<Entity, Supplier<LivingEntityPatch<?>>> factory = PATCHES.get(e.m_6095_());
            if (factory == null || !(e instanceof LivingEntity living)) return null;
            LivingEntityPatch created = factory.apply(e).get();
            created.onConstructed(living);
            return created;
        });
        return type.isInstance(patch) ? type.cast(patch) : null;
    }
}
