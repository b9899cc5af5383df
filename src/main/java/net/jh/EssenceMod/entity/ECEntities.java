/*
 * Declares the mod's entity types on one deferred register under the "essence" namespace: two 1 by
 * 1 MISC ability entities and two MONSTER types. The entries are built only after EssenceMod
 * passes ENTITY_TYPES to the mod bus. The same register also carries RISING_BLOCK, which is added
 * from EssenceMod.
 */
package net.jh.EssenceMod.entity;

import net.jh.EssenceMod.EssenceMod;
import net.jh.EssenceMod.entity.abilities.BlockE.Spike.RisingSpikeEntity;
import net.jh.EssenceMod.entity.blood.CE5;
import net.jh.EssenceMod.entity.stick.CE6;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ECEntities {
    /**
     * A RegistryObject's get() works only once the registry event has run, so these fields must
     * not be read while classes are still loading.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, EssenceMod.MOD_ID);

    public static final RegistryObject<EntityType<RisingSpikeEntity>> RISING_SPIKE = ENTITY_TYPES.register("rising_spike",
            () -> EntityType.Builder.<RisingSpikeEntity>m_20704_(RisingSpikeEntity::new, MobCategory.MISC)
                    .m_20699_(1.0F, 1.0F).m_20712_("rising_spike"));

    // Both bosses are 0.6 by 1.95, the size their m_6972_ gives for every pose.
    public static final RegistryObject<EntityType<CE5>> BLOOD = ENTITY_TYPES.register("blood",
            () -> EntityType.Builder.<CE5>m_20704_(CE5::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F).m_20712_("blood"));

    public static final RegistryObject<EntityType<CE6>> STICK = ENTITY_TYPES.register("stick",
            () -> EntityType.Builder.<CE6>m_20704_(CE6::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F).m_20712_("stick"));
}
