package yesman.epicfight.gameasset;

import java.util.function.Supplier;

import com.google.common.base.Suppliers;

import net.minecraft.sounds.SoundEvent;

/** Stand-in for Epic Fight's sounds. */
public class EpicFightSounds {
    /**
     * A fixed instance that is never registered, unlike Epic Fight's registered sound.
     */
    public static final Supplier<SoundEvent> ENTITY_MOVE = Suppliers.ofInstance(new SoundEvent("epicfight:sfx.entity_move"));
}
