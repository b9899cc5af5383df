/*
 * Defines a boss mob that fights with two copies of one axe, plays a looping music track to each
 * player who starts tracking it, and teleports next to a target that is far above or below it. On
 * the server, m_8024_ ticks a teleport cooldown, m_6475_ limits one big hit so health stops at 60%
 * and drains the boss's stamina through its CE5Patch, and m_8119_ re-arms that limit once health
 * is back to 90%. Gear comes from m_6518_ on spawn and from m_7378_ when loading finds an empty
 * main hand. Drops come only from a custom loot table, and the customLootDropped flag keeps the
 * death-tick path and the removal path from both dropping it.
 */
package net.jh.EssenceMod.entity.blood;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.common.ForgeMod;
import net.shelmarow.combat_evolution.ai.CEBossEntity;
import net.shelmarow.combat_evolution.ai.StaminaStatus;
import net.shelmarow.combat_evolution.ai.util.CEPatchUtils;
import net.shelmarow.combat_evolution.bgm.network.CEMusicNetworkHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.entity.ai.attribute.EpicFightAttributes;

public class CE5 extends CEBossEntity {

    /**
     * Made per instance so the start and stop packets in m_6457_ and m_6452_ both refer to the
     * same track for this boss.
     */
    private final UUID bgmUUID = UUID.randomUUID();

    private static final double TELEPORT_Y_THRESHOLD = 20.0D;
    /**
     * Counted in m_8024_ calls. Because the countdown runs before the check, a cooldown of 20 lets
     * the next teleport happen on the 20th call after one.
     */
    private static final int TELEPORT_COOLDOWN_TICKS = 20;

    private int teleportCooldown = 0;

    /**
     * Read by dropCustomLootTableDrops. All inherited drop hooks in this class are overridden with
     * empty bodies, so this table is the only source of drops.
     */
    private static final ResourceLocation CUSTOM_DEATH_LOOT_TABLE = ResourceLocation.fromNamespaceAndPath("essence", "entities/blood");
    private boolean customLootDropped = false;

    /**
     * With the 420 max health set in createAttributes, damage is cut so health stops at 252. The
     * limit only triggers while health is above 231 (55%).
     */
    private static final float NEUTRALIZE_HEALTH_PERCENT = 0.60F;
    private static final float NEUTRALIZE_MIN_HEALTH_PERCENT = 0.55F;
    private static final String NEUTRALIZE_USED_KEY = "ce5_neutralize_used";

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 420.0D)  //最大生命值
                .m_22268_(Attributes.f_22279_, 0.25D) //移动速度
                .m_22268_(Attributes.f_22277_, 64)  //跟随距离
                .m_22268_(Attributes.f_22284_, 6.0D)  //攻击力
                .m_22268_(Attributes.f_22278_, 1)  //击退抗性
                .m_22268_(ForgeMod.STEP_HEIGHT_ADDITION.get(), 1.0D)  //台阶增高
                .m_22268_(EpicFightAttributes.IMPACT.get(), 1.0D)    //冲击力
                .m_22268_(EpicFightAttributes.MAX_STAMINA.get(), 70D) //最大耐力
                .m_22268_(EpicFightAttributes.STAMINA_REGEN.get(), 1D); //每秒耐力恢复量
    }

    @Override
    protected void m_8099_() {
        this.f_21346_.m_25352_(0, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
        // Targets any Mob that is neither an Enemy nor of this exact runtime class, so other
        // bosses of this type are never picked.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Mob.class, 10, true, false,
                (targetEntity) -> !(targetEntity instanceof Enemy) && targetEntity.getClass() != this.getClass()));
    }

    public CE5(EntityType<? extends PathfinderMob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.ceBossEvent.setDisplayType("[EssenceMod:CE5]");
    }

    @Override
    public void m_6457_(@NotNull ServerPlayer pPlayer) {
        super.m_6457_(pPlayer);
        // Starts playback keyed by bgmUUID for this player only. m_6452_ sends the matching
        // removal when the player stops tracking the boss.
        CEMusicNetworkHandler.sendRequestPlayPacket(pPlayer,
                ResourceLocation.fromNamespaceAndPath("essence", "music.bloodip"),
                SoundSource.RECORDS,
                this.bgmUUID,
                0.7F,
                2680,
                true,
                true,
                40,
                40);
    }

    @Override
    public void m_6452_(@NotNull ServerPlayer pPlayer) {
        super.m_6452_(pPlayer);
        CEMusicNetworkHandler.sendRemoveMusicPacket(pPlayer,this.bgmUUID, true);
    }

    @Override
    public float m_6134_() {
        return 1.7F;
    }

    @Override
    public boolean m_7301_(@NotNull MobEffectInstance effectInstance) {
        // Returns false only for MobEffects.f_19615_. Every other effect goes to the inherited
        // check.
        if (effectInstance.m_19544_() == MobEffects.f_19615_) return false;
        return super.m_7301_(effectInstance);
    }

    @Override
    public boolean m_142535_(float fallDistance, float damageMultiplier, @NotNull DamageSource damageSource) {
        // Always false, whatever the fall distance or damage source.
        return false;
    }

    @Override
    public boolean m_6469_(@NotNull DamageSource source, float amount) {
        // Runs only on the server and only for damage of type f_268612_. It checks the 27
        // positions from one block around the boss's column, at its own height up to two blocks
        // above. Each block state that passes both checks goes to m_46953_ with this boss as the
        // source. The damage itself is then handled by super as usual.
        if (!this.m_9236_().f_46443_ && source.m_276093_(DamageTypes.f_268612_)) {
            BlockPos entityPos = this.m_20183_();
            int radius = 1;
            for (BlockPos pos : BlockPos.m_121940_(entityPos.m_7918_(-radius, 0, -radius), entityPos.m_7918_(radius, 2, radius))) {
                BlockState state = this.m_9236_().m_8055_(pos);
                if (!state.m_60795_() && state.m_60800_(this.m_9236_(), pos) >= 0.0F) {
                    this.m_9236_().m_46953_(pos, true, this);
                }
            }
        }
        return super.m_6469_(source, amount);
    }

    @Override
    protected void m_8024_() {
        super.m_8024_();
        // The countdown runs on both sides, but only the server uses it to decide on a teleport.
        if (this.teleportCooldown > 0) {
            this.teleportCooldown--;
        }
        if (!this.m_9236_().f_46443_) {
            if (this.teleportCooldown <= 0) {
                LivingEntity target = this.m_5448_();
                if (target != null && target.m_6084_()) {
                    double yDiff = Math.abs(target.m_20186_() - this.m_20186_());
                    // Only height matters. A target 25 blocks straight up triggers a teleport,
                    // while one 100 blocks away on level ground never does.
                    if (yDiff >= TELEPORT_Y_THRESHOLD) {
                        teleportToTarget(target);
                        this.teleportCooldown = TELEPORT_COOLDOWN_TICKS;
                    }
                }
            }
        }
    }

    private void teleportToTarget(LivingEntity target) {
        if (!(this.m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }
        // Chooses a random bearing and a horizontal offset of 2.0 plus up to 1.5 times a random
        // factor. For example, factors of 0.5 and 0.5 give angle π and distance 2.75, so x becomes
        // target x − 2.75 and z stays at target z. The y coordinate is copied from the target
        // unchanged.
        double angle = this.f_19796_.m_188500_() * Math.PI * 2.0D;
        double distance = 2.0D + this.f_19796_.m_188500_() * 1.5D;
        double x = target.m_20185_() + Math.cos(angle) * distance;
        double y = target.m_20186_();
        double z = target.m_20189_() + Math.sin(angle) * distance;

        // The first burst is spawned before the move so it marks the departure point. The second
        // burst and the sound use coordinates read after m_6021_, so they mark the arrival point.
        serverLevel.m_8767_(ParticleTypes.f_123762_,
                this.m_20185_(),
                this.m_20186_() + this.m_20206_() * 0.5D,
                this.m_20189_(),
                40,
                0.5D,
                0.5D,
                0.5D,
                0.05D);
        this.m_6021_(x, y, z);
        serverLevel.m_8767_(ParticleTypes.f_123755_,
                this.m_20185_(),
                this.m_20186_() + this.m_20206_() * 0.5D,
                this.m_20189_(),
                40,
                0.5D,
                0.5D,
                0.5D,
                0.05D);
        serverLevel.m_6263_(null,
                this.m_20185_(),
                this.m_20186_(),
                this.m_20189_(),
                SoundEvents.f_11852_,
                SoundSource.HOSTILE,
                1.0F,
                1.0F);
    }

    /**
     * Takes a "namespace:path" string. If the lookup returns null or Items.f_41852_, the slot is
     * left as it was.
     */
    private void equipCustomArmor(String registryName, EquipmentSlot slot) {
        ResourceLocation itemLoc = ResourceLocation.parse(registryName);
        Item armorItem = this.m_9236_().m_9598_()
                .m_175515_(Registries.f_256913_)
                .m_7745_(itemLoc);
        if (armorItem != null && armorItem != Items.f_41852_) {
            this.m_8061_(slot, new ItemStack(armorItem));
        }
    }

    private void populateDefaultEquipment() {
        Registry<Item> registry = this.m_9236_().m_9598_().m_175515_(Registries.f_256913_);

        ResourceLocation mainHandLoc = ResourceLocation.fromNamespaceAndPath("essence", "withered_greataxe");
        Item mainWeapon = registry.m_7745_(mainHandLoc);
        // If the main-hand item can't be found, the method returns here, so the off hand and all
        // four armor slots stay untouched as well.
        if (mainWeapon == null || mainWeapon == Items.f_41852_) {
            return;
        }

        this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(mainWeapon));

        // Uses the same item id as the main hand, so the boss holds one axe in each hand.
        ResourceLocation offHandLoc = ResourceLocation.fromNamespaceAndPath("essence", "withered_greataxe");
        Item offWeapon = registry.m_7745_(offHandLoc);
        if (offWeapon != null && offWeapon != Items.f_41852_) {
            this.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(offWeapon));
        }

        equipCustomArmor("essence:wither_helmet", EquipmentSlot.HEAD);
        equipCustomArmor("essence:wither_chestplate", EquipmentSlot.CHEST);
        equipCustomArmor("essence:wither_leggings", EquipmentSlot.LEGS);
        equipCustomArmor("essence:wither_boots", EquipmentSlot.FEET);
    }

    @Override
    public SpawnGroupData m_6518_(@NotNull ServerLevelAccessor world,
                                  @NotNull DifficultyInstance difficulty,
                                  @NotNull MobSpawnType spawnType,
                                  @Nullable SpawnGroupData spawnGroupData,
                                  @Nullable CompoundTag tag) {
        SpawnGroupData data = super.m_6518_(world, difficulty, spawnType, spawnGroupData, tag);
        // Runs after super so the fixed gear replaces anything the inherited spawn setup may have
        // put in the slots.
        populateDefaultEquipment();
        return data;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().f_46443_) {
            CompoundTag data = this.getPersistentData();
            // Re-arms the health limit once health is at 90% or more, which is 378 of 420. The
            // flag lives in the persistent data tag.
            if ((this.m_21223_() / this.m_21233_()) >= 0.9F){
                data.m_128379_(NEUTRALIZE_USED_KEY, false);
            }
        }
    }

    @Override
    public void m_6475_(@NotNull DamageSource pDamageSource, float pAmount) {
        if (!this.m_9236_().f_46443_) {
            CompoundTag data = this.getPersistentData();
            float currentPercent = this.m_21223_() / this.m_21233_();
            // Example with 420 max health: at 300 health (71%) a hit of 80 would leave 220, which
            // is at or below 252. The hit is cut to 48, health ends at exactly 252, and the flag
            // is set. At 230 health (under 55%) the limit does not apply and the hit goes through
            // in full.
            if (!data.m_128471_(NEUTRALIZE_USED_KEY)
                    && currentPercent > NEUTRALIZE_MIN_HEALTH_PERCENT
                    && ((this.m_21223_() - pAmount) <= this.m_21233_() * NEUTRALIZE_HEALTH_PERCENT)) {
                pAmount = Math.max(this.m_21223_() - this.m_21233_() * NEUTRALIZE_HEALTH_PERCENT, 0.0F);
                data.m_128379_(NEUTRALIZE_USED_KEY, true);
                // Runs before super applies the reduced amount, so the stamina drain happens in
                // the same call as the damage.
                forceNeutralize();
            }
        }
        super.m_6475_(pDamageSource, pAmount);
    }

    // Drains all remaining stamina so the boss is knocked out of its normal stamina state
    private void forceNeutralize() {
        if (!(this.m_9236_() instanceof ServerLevel)) {
            return;
        }
        CE5Patch patch = EpicFightCapabilities.getEntityPatch(this, CE5Patch.class);
        if (patch != null && CEPatchUtils.getStaminaStatus(patch) == StaminaStatus.COMMON) {
            float stamina = CEPatchUtils.getStamina(patch);
            // Deals the current stamina plus one, with a floor of zero. From 70 stamina this is
            // 71, which pushes stamina below zero whatever its current value. It only happens
            // while the status is COMMON, so a boss already in another stamina state is left
            // alone.
            patch.dealStaminaDamage(null, Math.max(stamina, 0.0F) + 1.0F);
            patch.startPhaseDialogue();
        }
    }

    /**
     * This class only stores the value through the getter and setter. It is not written to or read
     * from the saved tag here.
     */
    private boolean canBypassStunImmunity = false;

    public boolean isCanBypassStunImmunity() {
        return canBypassStunImmunity;
    }

    public void setCanBypassStunImmunity(boolean canBypassStunImmunity) {
        this.canBypassStunImmunity = canBypassStunImmunity;
    }

    @Override
    public void m_7378_(@NotNull CompoundTag tag) {
        super.m_7378_(tag);
        // Re-equips only when the main hand is empty after loading. populateDefaultEquipment then
        // overwrites both hands and all armor slots.
        if (this.m_6844_(EquipmentSlot.MAINHAND).m_41619_()) {
            this.populateDefaultEquipment();
        }
    }

    @Override
    public void m_6667_(@NotNull DamageSource damageSource) {
        super.m_6667_(damageSource);
    }

    @Override
    protected void m_6153_() {
        // Replaces the inherited death tick. On the 30th call, and only where m_5776_ is false,
        // the loot table is rolled once and the boss is removed as KILLED.
        this.f_20919_++;
        if (this.f_20919_ == 30 && !this.m_9236_().m_5776_()) {
            if (!customLootDropped) {
                // The flag is set before the drop so that the m_142687_ call just below sees it
                // and does not drop the loot a second time.
                customLootDropped = true;
                dropCustomLootTableDrops();
            }
            this.m_142687_(RemovalReason.KILLED);
        }
    }

    @Override
    protected void m_7625_(@NotNull DamageSource damageSource, boolean hitByPlayer) {
        // 阻止原版掉落
    }

    @Override
    public void m_142687_(@NotNull RemovalReason reason) {
        // Covers removals that skip the 30-tick path. It drops loot only when health is at or
        // below zero, on the server, and loot has not dropped yet. The flag is a plain field and
        // is not saved.
        if (!customLootDropped && this.m_21223_() <= 0.0F && !this.m_9236_().f_46443_) {
            customLootDropped = true;
            dropCustomLootTableDrops();
        }
        super.m_142687_(reason);
    }

    private void dropCustomLootTableDrops() {
        if (!(this.m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }
        // The loot context always includes this entity, its position and a damage source from
        // m_269291_().m_269264_(). It does not use the damage source that actually killed the
        // boss.
        LootTable lootTable = serverLevel.m_7654_().m_278653_().m_278676_(CUSTOM_DEATH_LOOT_TABLE);
        LootParams.Builder params = new LootParams.Builder(serverLevel)
                .m_287286_(LootContextParams.f_81455_, this)
                .m_287286_(LootContextParams.f_81460_, this.m_20182_())
                .m_287286_(LootContextParams.f_81457_, this.m_269291_().m_269264_());
        // The attacker from m_21188_ is added only when there is one. If it is a Player, that
        // player and their m_36336_ value are also passed to the loot builder.
        Entity attacker = this.m_21188_();
        if (attacker != null) {
            params.m_287289_(LootContextParams.f_81458_, attacker);
            if (attacker instanceof Player player) {
                params.m_287289_(LootContextParams.f_81456_, player);
                params.m_287239_(player.m_36336_());
            }
        }
        List<ItemStack> drops = lootTable.m_287195_(params.m_287235_(LootContextParamSets.f_81415_));
        for (ItemStack stack : drops) {
            // Empty stacks from the roll are skipped so no empty item entities are spawned.
            if (!stack.m_41619_()) {
                spawnProtectedDrop(stack);
            }
        }
    }

    private void spawnProtectedDrop(ItemStack stack) {
        if (!(this.m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }
        // Spawns a copy of the stack at the boss's feet, so the rolled stack itself is not the one
        // placed in the world.
        ItemEntity itemEntity = new ItemEntity(
                serverLevel,
                this.m_20185_(),
                this.m_20186_(),
                this.m_20189_(),
                stack.m_41777_()
        );
        // Sets these four properties on the item entity before m_7967_ adds it to the level.
        itemEntity.m_146915_(true);
        itemEntity.m_20331_(true);
        itemEntity.m_149678_();
        itemEntity.m_20095_();
        serverLevel.m_7967_(itemEntity);
    }

    @Override
    public boolean m_6060_() {
        // Always returns false, whatever the state of the boss.
        return false;
    }

    @Override
    public void m_6043_() {

    }

    @Override
    protected void m_5907_() {

    }

    @Override
    protected void m_7472_(@NotNull DamageSource source, int looting, boolean recentlyHit) {

    }

    @NotNull
    @Override
    public EntityDimensions m_6972_(@NotNull Pose pose){
        // The same 0.6 by 1.95 box is returned for every pose.
        return EntityDimensions.m_20395_(0.6f, 1.95f);
    }
}
