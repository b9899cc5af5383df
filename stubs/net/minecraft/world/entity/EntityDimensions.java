package net.minecraft.world.entity;

/** Stand-in for Minecraft's EntityDimensions. */
public class EntityDimensions {
    public final float f_20377_;
    public final float f_20378_;

    private EntityDimensions(float width, float height) {
        this.f_20377_ = width;
        this.f_20378_ = height;
    }

    /**
     * Minecraft also marks these scalable; no such flag here.
     */
    public static EntityDimensions m_20395_(float width, float height) {
        return new EntityDimensions(width, height);
    }
}
