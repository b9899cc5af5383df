/*
 * Sets up the mod at load time: the constructor hands both deferred registers to the mod event bus
 * and subscribes three listeners. Forge fires the attribute, patch and model events later. By then
 * the registry entries exist, so the listeners can call get() on them.
 */
package net.jh.EssenceMod;

import net.jh.EssenceMod.client.WitheredGreataxeRenderer;
import net.jh.EssenceMod.entity.ECEntities;
import net.jh.EssenceMod.entity.abilities.BlockE.RisingBlockEntity;
import net.jh.EssenceMod.entity.blood.CE5;
import net.jh.EssenceMod.entity.blood.CE5Patch;
import net.jh.EssenceMod.entity.stick.CE6;
import net.jh.EssenceMod.item.ECItems;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegistryObject;

import yesman.epicfight.api.forgeevent.EntityPatchRegistryEvent;

@Mod(EssenceMod.MOD_ID)
public class EssenceMod {
    public static final String MOD_ID = "essence";

    /**
     * RISING_BLOCK is added to the ECEntities register from here. This static initializer runs
     * when the class loads, before the constructor passes that register to the bus, so the entry
     * is in place in time.
     */
    public static final RegistryObject<EntityType<RisingBlockEntity>> RISING_BLOCK = ECEntities.ENTITY_TYPES.register("rising_block",
            () -> EntityType.Builder.<RisingBlockEntity>m_20704_(RisingBlockEntity::new, MobCategory.MISC)
                    .m_20699_(1.0F, 1.0F).m_20712_("rising_block"));

    public EssenceMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ECEntities.ENTITY_TYPES.register(modEventBus);
        ECItems.ITEMS.register(modEventBus);
        modEventBus.addListener(this::registerAttributes);
        modEventBus.addListener(this::registerPatches);
        modEventBus.addListener(this::registerModels);
    }

    private void registerAttributes(EntityAttributeCreationEvent event) {
        // Each monster type needs its attribute set put here. EssenceModTest expects 420 for BLOOD
        // and 365 for STICK from these sets.
        event.put(ECEntities.BLOOD.get(), CE5.createAttributes().m_22265_());
        event.put(ECEntities.STICK.get(), CE6.createAttributes().m_22265_());
    }

    private void registerPatches(EntityPatchRegistryEvent event) {
        // Only BLOOD gets an Epic Fight patch; STICK is left without one.
        event.getTypeEntry().put(ECEntities.BLOOD.get(), entity -> CE5Patch::new);
    }

    private void registerModels(ModelEvent.RegisterAdditional event) {
        event.register(WitheredGreataxeRenderer.MODEL);
    }
}
