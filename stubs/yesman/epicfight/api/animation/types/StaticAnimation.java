package yesman.epicfight.api.animation.types;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

/** Stand-in for Epic Fight's StaticAnimation: a named animation; hit animations have a hurt level above 0. */
public class StaticAnimation implements AnimationManager.AnimationAccessor<StaticAnimation> {
    private final String name;
    private final int hurtLevel;

    public StaticAnimation(String name, int hurtLevel) {
        this.name = name;
        this.hurtLevel = hurtLevel;
    }

    @Override
    public StaticAnimation get() {
        return this;
    }

    /**
     * Returns the fixed hurt level whatever the arguments; Epic Fight's varies with time.
     */
    public int getState(EntityState state, LivingEntityPatch<?> patch, float time) {
        return hurtLevel;
    }

    @Override
    public String toString() {
        return name;
    }
}
