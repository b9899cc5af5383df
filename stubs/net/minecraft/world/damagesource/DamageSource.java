package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

/** Stand-in for Minecraft's DamageSource: a damage type and the entity that caused it. */
public class DamageSource {
    private final ResourceKey<DamageSource> type;
    /**
     * Minecraft keeps direct and causing entities apart; this one entity serves as both.
     */
    private final Entity entity;

    public DamageSource(ResourceKey<DamageSource> type, Entity entity) {
        this.type = type;
        this.entity = entity;
    }

    protected DamageSource(DamageSource other) {
        this(other.type, other.entity);
    }

    public boolean m_276093_(ResourceKey<DamageSource> type) {
        return this.type.equals(type);
    }

    public Entity m_7639_() {
        return entity;
    }
}
