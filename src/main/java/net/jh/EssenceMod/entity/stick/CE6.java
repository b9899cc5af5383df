/*
 * Monster entity with a fixed stat block that spawns holding a battlestaff from the epicfight_dd
 * registry and, when the staff resolves, an armor set that depends on which armor mod is loaded.
 * On the server, damage of type DamageTypes.f_268612_ breaks blocks around it before normal damage
 * handling runs. On death it runs a weather clear command; after 20 death ticks it drops its
 * main-hand item as a new item entity and removes itself. Several inherited hooks are overridden
 * with empty bodies or fixed return values.
 */
package net.jh.EssenceMod.entity.stick;

import net.jh.EssenceMod.entity.CustomEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.ModList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CE6 extends CustomEntity {

    public CE6(EntityType<? extends Monster> entityType, Level world) {
        super(entityType, world);
    }

    @Override
    public boolean m_5825_() {
        return true;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
    }


    /**
     * Starts from Monster.m_33035_() and overrides six attributes.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 365.0D)        // Max HP
                .m_22268_(Attributes.f_22279_, 0.25D)         // Normal movement
                .m_22268_(Attributes.f_22277_, 64.0D)         // Vanilla follow distance
                .m_22268_(Attributes.f_22281_, 6.0D)          // Attack damage
                .m_22268_(Attributes.f_22284_, 11.0D)         // Armor
                .m_22268_(Attributes.f_22278_, 1.0D);         // Knockback resistance
    }

    @Override
    public boolean m_142535_(float fallDistance, float damageMultiplier,@NotNull DamageSource pSource) {
        // CE6 ignores fall damage
        return false;
    }

    @Override
    public boolean m_6469_(@NotNull DamageSource source, float amount) {
        if (!m_9236_().f_46443_) {
            // Only the f_268612_ damage type breaks blocks, and only while f_46443_ is clear.
            if (source.m_276093_(DamageTypes.f_268612_)) {
                BlockPos entityPos = m_20183_();
                int radius = 1;
                // The box spans one block each way horizontally and from the feet up to two blocks
                // above, 3 x 3 x 3 = 27 positions.
                for (BlockPos pos : BlockPos.m_121940_(
                        entityPos.m_7918_(-radius, 0, -radius),
                        entityPos.m_7918_(radius, 2, radius))) {
                    BlockState state = m_9236_().m_8055_(pos);
                    // Skips positions where m_60795_ is true and any whose m_60800_ value is
                    // negative.
                    if (!state.m_60795_() && state.m_60800_(m_9236_(), pos) >= 0) {
                        m_9236_().m_46953_(pos, true, this);
                    }
                }
            }
        }
        // Damage is still passed to the parent afterwards, whether or not any blocks broke.
        return super.m_6469_(source, amount);
    }



    @Override
    public SpawnGroupData m_6518_(
            @NotNull ServerLevelAccessor world,
            @NotNull DifficultyInstance difficulty,
            @NotNull MobSpawnType spawnType,
            @Nullable SpawnGroupData spawnGroupData,
            @Nullable CompoundTag tag
    ) {
        // The parent spawn setup runs first, so the equipment below is set on top of it.
        SpawnGroupData data = super.m_6518_(world, difficulty, spawnType, spawnGroupData, tag);
        ResourceLocation staffLoc =
                ResourceLocation.fromNamespaceAndPath("epicfight_dd", "netherite_battlestaff");
        // Looks up epicfight_dd:netherite_battlestaff by id in the item registry.
        Item weaponItem =
                world.m_9598_().m_175515_(Registries.f_256913_).m_7745_(staffLoc);

        // Armor is set only when the staff resolves to a real item; otherwise neither the main
        // hand nor the armor is changed here.
        if (weaponItem != null && weaponItem != Items.f_41852_) {
            this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(weaponItem));

            equipArmorSet();
        }
        return data;
    }



    private void equipArmorSet() {
        // relda wins when both mods are loaded; with neither loaded, no slot is changed.
        boolean reldaLoaded = ModList.get().isLoaded("relda");
        boolean fantasyLoaded = ModList.get().isLoaded("fantasy_armor");
        if (reldaLoaded) {
            equipCustomArmor("relda:hunter_hood_helmet", EquipmentSlot.HEAD);
            equipCustomArmor("relda:elligant_malumclothes_chestplate", EquipmentSlot.CHEST);
            // The relda set fills only head and chest, so legs and feet are set to
            // ItemStack.f_41583_.
            this.m_8061_(EquipmentSlot.LEGS, ItemStack.f_41583_);
            this.m_8061_(EquipmentSlot.FEET, ItemStack.f_41583_);
        } else if (fantasyLoaded) {
            equipCustomArmor("fantasy_armor:thief_helmet", EquipmentSlot.HEAD);
            equipCustomArmor("fantasy_armor:thief_chestplate", EquipmentSlot.CHEST);
            equipCustomArmor("fantasy_armor:thief_leggings", EquipmentSlot.LEGS);
            equipCustomArmor("fantasy_armor:thief_boots", EquipmentSlot.FEET);
        }
    }


    @Override
    public void m_6667_(@NotNull DamageSource damageSource) {
        super.m_6667_(damageSource);
        // Runs only when f_46443_ is clear and a server is present, issuing the weather clear
        // command through the server with the source from m_129893_().m_81324_().
        if (!m_9236_().f_46443_ && m_20194_() != null) {
            m_20194_().m_129892_()
                    .m_230957_(m_20194_().m_129893_().m_81324_(), "weather clear");

        }
    }
    @Override
    protected void m_6153_() {
        // f_20919_ counts death ticks; the check uses ==, so the drop and the removal happen once,
        // on the 20th tick.
        ++this.f_20919_;
        if (this.f_20919_ == 20) {
            if (!m_9236_().f_46443_) {
                this.dropCustomEquipmentAlways();
            }
            // Removal with KILLED happens on both sides, while the drop happens only when f_46443_
            // is clear.
            this.m_142687_(Entity.RemovalReason.KILLED);
        }
    }
    /**
     * Copies the main-hand stack into a new ItemEntity at the entity position, spawns it, then
     * empties the slot so the same item cannot drop twice.
     */
    private void dropCustomEquipmentAlways() {
        ItemStack stack = this.m_6844_(EquipmentSlot.MAINHAND);
        if (!stack.m_41619_() && !m_9236_().f_46443_) {
            ItemEntity itemEntity = new ItemEntity(m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), stack.m_41777_());
            itemEntity.m_146915_(true);
            itemEntity.m_20331_(true);
            itemEntity.m_149678_();
            itemEntity.m_20095_();
            this.m_9236_().m_7967_(itemEntity);
            this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        }
    }



    /**
     * Empty override, so the parent behavior for this hook never runs.
     */
    @Override
    public void m_6043_() {

    }

    /**
     * Empty override, so the parent behavior for this hook never runs.
     */
    @Override
    protected void m_5907_() {

    }

    /**
     * Empty body, so no extra drops are produced from this call.
     */
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHit) {}

    @Override
    public boolean m_6060_() {
        return false;
    }

    @NotNull
    public EntityDimensions m_6972_(@NotNull Pose pose) {
        // Returns the same 0.6 by 1.95 size for every pose, so a change of pose does not resize
        // the entity.
        return EntityDimensions.m_20395_(0.6F, 1.95F);
    }
}
