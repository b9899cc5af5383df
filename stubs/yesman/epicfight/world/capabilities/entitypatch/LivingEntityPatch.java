package yesman.epicfight.world.capabilities.entitypatch;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingEvent;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.world.damagesource.StunType;

/**
 * Stand-in for Epic Fight's LivingEntityPatch: records the animations played; each one plays for
 * a fixed number of ticks, and a stun plays the patch's hit animation for its type.
 */
public abstract class LivingEntityPatch<T extends LivingEntity> {
    /**
     * Each animation in this stub lasts this many ticks, whatever its own length.
     */
    private static final int ANIMATION_TICKS = 20;
    protected T original;
    public final List<AssetAccessor<? extends StaticAnimation>> playedAnimations = new ArrayList<>();
    protected int animationTicks;

    public void onConstructed(T entity) {
        this.original = entity;
    }

    public T getOriginal() {
        return original;
    }

    public void tick(LivingEvent.LivingTickEvent event) {
        if (animationTicks > 0) animationTicks--;
    }

    public void playAnimationSynchronized(AssetAccessor<? extends StaticAnimation> animation, float transitionTimeModifier) {
        play(animation);
    }

    /**
     * The packet provider is ignored, and this stub sends nothing to clients.
     */
    public void playAnimationSynchronized(AssetAccessor<? extends StaticAnimation> animation, float transitionTimeModifier,
                                          ServerAnimationPacketProvider packetProvider) {
        play(animation);
    }

    private void play(AssetAccessor<? extends StaticAnimation> animation) {
        playedAnimations.add(animation);
        animationTicks = ANIMATION_TICKS;
    }

    public abstract AnimationManager.AnimationAccessor<? extends StaticAnimation> getHitAnimation(StunType stunType);

    /**
     * stunTime is ignored here; the stub only plays the hit animation for the type.
     */
    public boolean applyStun(StunType stunType, float stunTime) {
        AnimationManager.AnimationAccessor<? extends StaticAnimation> animation = getHitAnimation(stunType);
        if (animation == null) return false;
        playAnimationSynchronized(animation, 0.0F);
        return true;
    }

    public void onAttackParried(DamageSource damageSource, LivingEntityPatch<?> blocker) {
    }

    public OpenMatrix4f getModelMatrix(float partialTicks) {
        OpenMatrix4f matrix = new OpenMatrix4f();
        matrix.rotateY((float) Math.toRadians(-original.m_146908_()));
        return matrix;
    }

    public interface ServerAnimationPacketProvider {
        Object create(AssetAccessor<? extends StaticAnimation> animation, float transitionTimeModifier, LivingEntityPatch<?> patch);
    }
}
