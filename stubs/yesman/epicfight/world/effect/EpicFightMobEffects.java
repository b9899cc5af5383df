package yesman.epicfight.world.effect;

import java.util.function.Supplier;

import com.google.common.base.Suppliers;

import net.minecraft.world.effect.MobEffect;

/** Stand-in for Epic Fight's effects. */
public class EpicFightMobEffects {
    /**
     * A fixed instance made at class load and never registered, unlike Epic Fight's registered
     * effect.
     */
    public static final Supplier<MobEffect> STUN_IMMUNITY = Suppliers.ofInstance(new MobEffect());
}
