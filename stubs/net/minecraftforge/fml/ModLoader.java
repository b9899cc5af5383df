package net.minecraftforge.fml;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.shelmarow.combat_evolution.ai.CEHumanoidPatch;
import net.shelmarow.combat_evolution.ai.StaminaStatus;
import yesman.epicfight.api.forgeevent.EntityPatchRegistryEvent;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.damagesource.EpicFightDamageSource;

/**
 * Stand-in for Forge's mod loading: constructs a @Mod class once, then posts on its mod bus the
 * registry events, EntityAttributeCreationEvent, Epic Fight's patch registry event and the client's
 * ModelEvent.RegisterAdditional; a mod without /pack.mcmeta is refused. It also
 * joins Epic Fight's and Combat Evolution's game-bus listeners, which tick the patches and pass
 * hurts on to them.
 */
public class ModLoader {
    private static final Set<Class<?>> LOADED = new HashSet<>();

    static {
        MinecraftForge.EVENT_BUS.addListener((LivingEvent.LivingTickEvent event) -> {
            LivingEntityPatch<?> patch = EpicFightCapabilities.getEntityPatch(event.getEntity(), LivingEntityPatch.class);
            if (patch != null) patch.tick(event);
        });
        MinecraftForge.EVENT_BUS.addListener((LivingHurtEvent event) -> {
            LivingEntityPatch<?> patch = EpicFightCapabilities.getEntityPatch(event.getEntity(), LivingEntityPatch.class);
            if (patch != null && event.getSource() instanceof EpicFightDamageSource source) patch.applyStun(source.getStunType(), 0.5F);
            if (patch instanceof CEHumanoidPatch<?> cePatch && cePatch.staminaStatus == StaminaStatus.COMMON) {
                cePatch.onCommonHurt(event.getSource());
                if (cePatch.stamina <= 0.0F) cePatch.onBreak(event.getSource());
            }
        });
    }

    /** Loads the mod class; the other mod ids given are what ModList reports as loaded. */
    public static void load(Class<?> modClass, String... otherMods) throws ReflectiveOperationException {
        ModList.get().mods.clear();
        ModList.get().mods.addAll(List.of(otherMods));
        if (modClass.getResource("/pack.mcmeta") == null) throw new IllegalStateException("fml.modloading.brokenresources");
        if (!LOADED.add(modClass)) return;
        IEventBus bus = FMLJavaModLoadingContext.begin().getModEventBus();
        modClass.getConstructor().newInstance();
        bus.post(new RegisterEvent(ForgeRegistries.ENTITY_TYPES));
        bus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        bus.post(new EntityAttributeCreationEvent());
        bus.post(new EntityPatchRegistryEvent(EpicFightCapabilities.PATCHES));
        bus.post(new ModelEvent.RegisterAdditional(Minecraft.m_91087_().m_91304_().registered));
    }
}
