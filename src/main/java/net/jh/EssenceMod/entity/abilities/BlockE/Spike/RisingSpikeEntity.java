/*
 * Ground spikes for area attacks: each spike waits out a delay, rises out of the ground over
 * RISING_TICKS with an eased curve, stands for STAY_TICKS, hurts living entities standing on it,
 * then removes itself on the server. Static spikeAttack builders place many spikes around a mob in
 * fan, ring or straight-line patterns, staggering each spike's delay so the pattern ripples
 * outward. The synced STATE, TARGET_Y and DELAY_TICKS values drive both sides, while stateTimer
 * counts ticks locally and is saved with the owner UUID so a reloaded spike resumes its timeline.
 */
package net.jh.EssenceMod.entity.abilities.BlockE.Spike;

import java.util.List;
import java.util.UUID;

import net.jh.EssenceMod.entity.ECEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;

import yesman.epicfight.gameasset.EpicFightSounds;

public class RisingSpikeEntity extends Entity {
    /**
     * Phase id kept in synced data: 0 while waiting, 1 while rising, 2 while standing; only the
     * tick method writes it.
     */
    private static final EntityDataAccessor<Integer> STATE = SynchedEntityData.m_135353_(RisingSpikeEntity.class,
            EntityDataSerializers.f_135028_);
    /**
     * Final resting height of the spike, kept as a float in synced data, so doubles passed to
     * setTargetY lose precision; a value of 0 is read as "not set yet" by m_6783_.
     */
    private static final EntityDataAccessor<Float> TARGET_Y = SynchedEntityData.m_135353_(RisingSpikeEntity.class,
            EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Integer> DELAY_TICKS = SynchedEntityData.m_135353_(RisingSpikeEntity.class,
            EntityDataSerializers.f_135028_);

    /**
     * Timeline from DELAY_TICKS d: ticks 1..d wait, d+1..d+14 rise, then the spike stands until
     * tick d+44, when the server removes it; with d = 5 it rises on ticks 6-19 and is removed on
     * tick 49.
     */
    private static final int RISING_TICKS = 14;
    private static final int STAY_TICKS = 30;
    private static final double RISE_EASE_START_PROGRESS = 0.5;
    /**
     * The random protrusion lies between -0.4 and 0.0, so spike tips end level with or slightly
     * below the ground surface and vary from spike to spike.
     */
    private static final double SPIKE_PROTRUSION_MIN = -0.4;
    private static final double SPIKE_PROTRUSION_MAX = 0.0;
    /**
     * The rise begins this far below the resting height.
     */
    private static final double RISE_START_OFFSET = 3.5;
    /**
     * Largest allowed vertical gap between the owner and the requested spawn Y in create.
     */
    private static final double MAX_SPAWN_DISTANCE = 7.0;

    private double startY;
    /**
     * Ticks since the spike began, incremented once per tick before any phase check and saved as
     * StateTimer.
     */
    public int stateTimer = 0;
    /**
     * Not saved, so a loaded spike starts false and relies on stateTimer being non-zero to skip
     * the first-tick setup.
     */
    private boolean initialized = false;
    private boolean hasDealtDamage = false;
    /**
     * ownerUUID is saved; cachedOwner is rebuilt from it by getOwner.
     */
    private UUID ownerUUID;
    private LivingEntity cachedOwner;

    /**
     * Fan pattern: five spikes per arc across 60 degrees, arcs 1.5 blocks apart starting 3 blocks
     * out.
     */
    private static final int SP_SPIKE_COUNT_PER_LINE = 5;
    private static final int SP_LINE_COUNT_DEFAULT = 6;
    private static final double SP_FAN_ANGLE = 60.0;
    private static final double SP_BASE_DISTANCE_DEFAULT = 3.0;
    private static final double SP_DISTANCE_STEP = 1.5;
    private static final int SP_INITIAL_DELAY_DEFAULT = 0;
    private static final int SP_LINE_INTERVAL_DEFAULT = 1;

    /**
     * Ring pattern: ring n holds 10 + 6n spikes at radius 2.5 + 3.2n and starts 15 + 4n ticks
     * after the call by default.
     */
    private static final int SPC_LINE_COUNT_DEFAULT = 5;
    private static final int SPC_BASE_SPIKE_COUNT = 10;
    private static final double SPC_BASE_RADIUS_DEFAULT = 2.5;
    private static final double SPC_RADIUS_STEP = 3.2;
    private static final int SPC_INITIAL_DELAY_DEFAULT = 15;
    private static final int SPC_LINE_INTERVAL_DEFAULT = 4;

    /**
     * Line pattern: eight spikes 1.5 blocks apart starting 2 blocks ahead, each 2 ticks after the
     * previous one.
     */
    private static final int LINE_SPIKE_COUNT_DEFAULT = 8;
    private static final double LINE_BASE_DISTANCE_DEFAULT = 2.0;
    private static final double LINE_SPACING = 1.5;
    private static final int LINE_INITIAL_DELAY_DEFAULT = 0;
    private static final int LINE_INTERVAL_DEFAULT = 2;

    /**
     * Base constructor that the others chain into; a spike built only through it gets no ground
     * search, which the first-tick setup in m_8119_ makes up for.
     */
    public RisingSpikeEntity(EntityType<?> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
        this.m_20242_(true);
    }

    public @NotNull AABB m_6921_() {
        return this.m_20191_().m_82377_(1.5, 3.0, 1.5);
    }


    /**
     * Yaw defaults to 0 here; create overrides it through setOwner.
     */
    public RisingSpikeEntity(Level level, double x, double y, double z, int delayTicks) {
        this(level, x, y, z, 0.0F, delayTicks);
    }

    /**
     * Delay defaults to 30 ticks, the same as the synced default in m_8097_.
     */
    public RisingSpikeEntity(Level level, double x, double y, double z) {
        this(level, x, y, z, 0.0F, 30);
    }

    /**
     * Main constructor: it finds the ground under the spawn point, then derives the resting height
     * and the rise start from it.
     */
    public RisingSpikeEntity(Level level, double x, double y, double z, float yRot, int delayTicks) {
        this(ECEntities.RISING_SPIKE.get(), level);
        this.m_146922_(yRot);
        this.f_19859_ = yRot;

        // Find the top of the solid ground below (or at) the spawn point
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos(x, y, z);
        
        // The first loop walks down through the column; the second walks up while the block above
        // is not passable, so the search ends on the top block of a solid stack, and both loops
        // stay inside the level's height bounds.
        while (mutablePos.m_123342_() > level.m_141937_() && level.m_8055_(mutablePos).m_60795_()) {
            mutablePos.m_122184_(0, -1, 0);
        }
        while (mutablePos.m_123342_() < level.m_151558_() && !level.m_8055_(mutablePos.m_7494_()).m_60795_()) {
            mutablePos.m_122184_(0, 1, 0);
        }

        // Example: a random draw of 0.25 gives -0.4 + 0.25 * 0.4 = -0.3, so with ground block y 63
        // the resting height is 64 - 0.3 = 63.7.
        double protrusion = SPIKE_PROTRUSION_MIN + this.f_19796_.m_188500_() * (SPIKE_PROTRUSION_MAX - SPIKE_PROTRUSION_MIN);
        double groundY = mutablePos.m_123342_() + 1.0D;
        double finalY = groundY + protrusion;
        // Spawned 5 blocks under the ground line; on its first tick m_8119_ resets both the
        // position and startY to targetY - 3.5, so the startY set below only lasts until then.
        double initialY = groundY - 5.0D;
        
        this.m_6034_(x, initialY, z);
        this.startY = groundY - RISE_START_OFFSET;
        this.setTargetY(finalY);

        this.setDelayTicks(delayTicks);
    }

    /**
     * Returns null when an owner stands more than 7 blocks above or below the requested y (owner
     * at 64, y 72 gives a gap of 8), so callers must check for null; with a null owner no check is
     * made.
     */
    public static RisingSpikeEntity create(Level level, double x, double y, double z, int delayTicks, LivingEntity owner) {
        if (owner != null) {
            double yDiff = Math.abs(owner.m_20186_() - y);
            if (yDiff > MAX_SPAWN_DISTANCE) return null;
        }

        RisingSpikeEntity spike = new RisingSpikeEntity(level, x, y, z, delayTicks);
        // setOwner runs after construction, so the owner's yaw replaces the yaw passed to the
        // constructor.
        spike.setOwner(owner);
        return spike;
    }

    public int getDelayTicks() {
        return this.f_19804_.m_135370_(DELAY_TICKS);
    }

    public double getTargetY() {
        return this.f_19804_.m_135370_(TARGET_Y);
    }

    public void setTargetY(double y) {
        this.f_19804_.m_135381_(TARGET_Y, (float) y);
    }

    /**
     * A null owner clears only the cache; any earlier ownerUUID and rotation stay as they were.
     */
    public void setOwner(LivingEntity owner) {
        this.cachedOwner = owner;
        if (owner != null) {
            this.ownerUUID = owner.m_20148_();
            this.m_146922_(owner.m_146908_());
            this.f_19859_ = owner.m_146908_();
        }
    }

    /**
     * Returns the cached owner while its check passes; otherwise it looks the UUID up on the
     * server and caches the result. On the client, with no usable cache, it returns null.
     */
    public LivingEntity getOwner() {
        if (cachedOwner != null && !cachedOwner.m_213877_()) return cachedOwner;
        if (ownerUUID != null && this.m_9236_() instanceof ServerLevel serverLevel) {
            Entity entity = serverLevel.m_8791_(ownerUUID);
            if (entity instanceof LivingEntity living) {
                cachedOwner = living;
                return cachedOwner;
            }
        }
        return null;
    }

    public void setDelayTicks(int ticks) {
        this.f_19804_.m_135381_(DELAY_TICKS, ticks);
    }

    /**
     * Defaults: waiting state, TARGET_Y 0 (the "unset" marker) and a 30-tick delay.
     */
    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(STATE, 0);
        this.f_19804_.m_135372_(TARGET_Y, 0.0F);
        this.f_19804_.m_135372_(DELAY_TICKS, 30);
    }

    @Override
    public boolean m_5825_() {
        return true;
    }

    /**
     * Returns false until TARGET_Y has a non-zero value and while the spike is still waiting, then
     * leaves the decision to the superclass.
     */
    @Override
    public boolean m_6783_(double distance) {
        if (this.getTargetY() == 0.0D) {
            return false;
        }
        
        if (this.f_19804_.m_135370_(STATE) == 0) {
            return false;
        }
        
        return super.m_6783_(distance);
    }

    /**
     * Runs the phase machine each tick on both sides; the phase comes from stateTimer compared
     * against the synced delay, and only the server deals damage and removes the spike.
     */
    @Override
    public void m_8119_() {
        Level level = this.m_9236_();
        boolean isClientSide = level.m_5776_();
        int delayTicks = this.getDelayTicks();
        double targetY = this.getTargetY();

        // Instances built through the (type, level) constructor never run the ground search, so
        // startY is derived here from the synced TARGET_Y. A loaded spike that has ticked skips
        // this, as its saved StateTimer shows.
        if (!this.initialized && this.stateTimer == 0) {
            this.startY = targetY - RISE_START_OFFSET;
            this.m_6034_(this.m_20185_(), this.startY, this.m_20189_());
            this.f_19854_ = this.m_20185_();
            this.f_19855_ = this.startY;
            this.f_19856_ = this.m_20189_();
            this.initialized = true;
        }

        // Incremented before the checks, so the first tick counts as 1 and a delay of 0 starts the
        // rise at once.
        this.stateTimer++;

        // A server-only sound plays 10 ticks after the rise ends, at tick d + 24 (tick 29 for d =
        // 5).
        if (this.stateTimer == delayTicks + RISING_TICKS + 10 && !isClientSide) {
            level.m_5594_(null, new BlockPos((int) this.m_20185_(), (int) this.m_20186_(), (int) this.m_20189_()),
                EpicFightSounds.ENTITY_MOVE.get(),
                SoundSource.HOSTILE, 0.2F, 1.0F);
        }

        // While waiting, motion is zeroed and STATE is forced back to 0; the client scatters two
        // particles per tick within half a block of the spot, just above the resting height.
        if (this.stateTimer <= delayTicks) {
            this.m_20334_(0, 0, 0);
            
            if (this.f_19804_.m_135370_(STATE) != 0) {
                this.f_19804_.m_135381_(STATE, 0);
            }

            if (isClientSide) {
                for (int i = 0; i < 2; i++) {
                    level.m_7106_(ParticleTypes.f_123762_,
                            this.m_20185_() + (this.f_19796_.m_188500_() - 0.5),
                            targetY + 0.05,
                            this.m_20189_() + (this.f_19796_.m_188500_() - 0.5),
                            (this.f_19796_.m_188500_() - 0.5) * 0.1,
                            0.02,
                            (this.f_19796_.m_188500_() - 0.5) * 0.1);
                }
            }
        } else if (this.stateTimer <= delayTicks + RISING_TICKS) {
            // STATE is written only when it changes, so synced data is not marked dirty on every
            // tick.
            if (this.f_19804_.m_135370_(STATE) != 1) {
                this.f_19804_.m_135381_(STATE, 1);
            }
            
            // Example with d = 0 at tick 7: progress 0.5 maps to 0.5 and next progress 8/14 ≈
            // 0.571 maps to ≈ 0.611; over a 3.5 range that is heights start + 1.75 and start +
            // 2.14. The spike is placed at the next height and its motion set to the 0.39 step
            // between them. On the last rising tick nextProgress clamps to 1, so nextY equals
            // targetY.
            double progress = (double) (this.stateTimer - delayTicks) / RISING_TICKS;
            double nextProgress = Math.min(1.0, (double) (this.stateTimer + 1 - delayTicks) / RISING_TICKS);
            double curveProgress = computeRiseCurveProgress(progress);
            double nextCurveProgress = computeRiseCurveProgress(nextProgress);
            double heightRange = targetY - this.startY;
            double currentY = this.startY + heightRange * curveProgress;
            double nextY = this.startY + heightRange * nextCurveProgress;

            double x = this.m_20185_();
            double y = this.m_20186_();
            double z = this.m_20189_();
            this.f_19854_ = x;
            this.f_19855_ = y;
            this.f_19856_ = z;
            this.f_19790_ = x;
            this.f_19791_ = y;
            this.f_19792_ = z;

            this.m_6034_(x, nextY, z);
            this.m_20334_(0, nextY - currentY, 0);
        } else {
            if (this.f_19804_.m_135370_(STATE) != 2) {
                this.f_19804_.m_135381_(STATE, 2);
            }

            // The first standing tick snaps the spike exactly to targetY, covering any drift from
            // the rise.
            if (this.stateTimer == delayTicks + RISING_TICKS + 1) {
                this.m_6034_(this.m_20185_(), targetY, this.m_20189_());
            }

            this.m_20334_(0, 0, 0);

            if (!isClientSide) {
                // This branch only runs after tick d + 14, so the d + 10 activation bound is
                // already passed here; damage attempts run on each server tick from d + 15 until a
                // hit or endTick.
                int activationTick = delayTicks + RISING_TICKS - 4;
                int endTick = delayTicks + RISING_TICKS + STAY_TICKS;

                // hasDealtDamage is set only when at least one target was actually hurt, so a
                // spike that hits nothing keeps checking every tick until endTick.
                if (!this.hasDealtDamage && this.stateTimer >= activationTick && this.stateTimer < endTick) {
                    if (this.dealSpikeDamage()) {
                        this.hasDealtDamage = true;
                    }
                }

                // At tick d + 44 the server emits particles and a sound, then removes the spike.
                if (this.stateTimer >= endTick) {
                    ((ServerLevel) level).m_8767_(ParticleTypes.f_123755_,
                            this.m_20185_(), this.m_20186_() + 1.2, this.m_20189_(), 8, 0.1, 0.2, 0.1, 0.1);
                    level.m_5594_(null, new BlockPos((int) this.m_20185_(), (int) this.m_20186_(), (int) this.m_20189_()),
                        SoundEvents.f_12558_, SoundSource.HOSTILE, 0.1F, 1.2F);
                    this.m_146870_();
                }
            }
        }

        // The superclass tick runs after the phase logic has placed the spike.
        super.m_8119_();
    }

    // Linear rise for the first half, then eases out with a sine curve
    private static double computeRiseCurveProgress(double progress) {
        if (progress <= RISE_EASE_START_PROGRESS) {
            return progress;
        }
        double localProgress = (progress - RISE_EASE_START_PROGRESS) / (1.0 - RISE_EASE_START_PROGRESS);
        double eased = Math.sin(localProgress * Math.PI / 2.0);
        return RISE_EASE_START_PROGRESS + (1.0 - RISE_EASE_START_PROGRESS) * eased;
    }

    @SuppressWarnings("removal")
    private boolean dealSpikeDamage() {
        double targetY = this.getTargetY();
        AABB damageBox = new AABB(
            this.m_20185_() - 0.5, targetY - 0.5, this.m_20189_() - 0.5,
            this.m_20185_() + 0.5, targetY + 2.0, this.m_20189_() + 0.5
        );

        List<LivingEntity> targets = this.m_9236_().m_45976_(LivingEntity.class, damageBox);
        LivingEntity owner = this.getOwner();
        // Without an owner ownerUUID is null, and equals(null) is false, so only the spike itself
        // is excluded.
        UUID ownerUUID = owner != null ? owner.m_20148_() : null;
        UUID selfUUID = this.m_20148_();
        
        // With an owner the damage is attributed to that owner; otherwise a source with no owner
        // is used.
        DamageSource damageSource = owner != null
                ? this.m_269291_().m_269333_(owner)
                : this.m_269291_().m_269425_();

        boolean dealtDamage = false;
        for (LivingEntity target : targets) {
            if (target.m_20148_().equals(selfUUID) || target.m_20148_().equals(ownerUUID)) {
                continue;
            }
            // Targets with f_20916_ above zero are skipped this tick and can still be hit on a
            // later tick before endTick.
            if (target.f_20916_ > 0) {
                continue;
            }

            // Base damage; it is raised below only for targets with armor.
            float damageAmount = 8.0F;
            float armorValue = target.m_21230_();
            float toughnessValue = target.m_21051_(Attributes.f_22285_) != null 
                ? (float) target.m_21133_(Attributes.f_22285_) : 0.0F;
                
            // Scale damage so the target's armor only counts at 60% of its value
            if (armorValue > 0.0F) {
                float effectiveArmor = armorValue * 0.6F; 
                float effectiveToughness = toughnessValue * 0.6F;

                // Both factors stay between 0.2 and 1.0 because of the 20 cap. For 8 damage, armor
                // 20 and toughness 8: effective values 12 and 4.8 give vanillaReduction 1 - 9.5/25
                // = 0.62. realReduction is the full values' factor at the raised amount that vanilla
                // reduces: 0.344, so damageAmount becomes 8 * 0.62 / 0.344 ≈ 14.4, and 14.4 * 0.344
                // ≈ 4.96, which is 8 * 0.62.
                float vanillaReduction = 1.0F - Math.min(20.0F, Math.max(effectiveArmor / 5.0F, effectiveArmor - damageAmount / (2.0F + effectiveToughness / 4.0F))) / 25.0F;
                float half = 0.5F - armorValue / 50.0F;
                float realReduction = Math.max(0.2F, Math.min(1.0F - armorValue / 125.0F, half + (float) Math.sqrt(half * half + damageAmount * vanillaReduction / (25.0F * (2.0F + toughnessValue / 4.0F)))));

                if (realReduction > 0.0F) {
                    damageAmount *= (vanillaReduction / realReduction);
                }
            }

            // Only a hurt call that returns true plays the impact sound, applies a 20-tick effect
            // at amplifier 2 and counts as a hit.
            if (target.m_6469_(damageSource, damageAmount)) {
                this.m_9236_().m_5594_(null, target.m_20183_(), SoundEvents.f_12274_,
                    SoundSource.HOSTILE, 1.0F, 1.2F);
                
                target.m_7292_(new MobEffectInstance(
                    MobEffects.f_19597_, 20, 2));
                dealtDamage = true;
            }
        }
        return dealtDamage;
    }

    /**
     * Exposes the synced phase id (0, 1 or 2) for other code such as rendering.
     */
    public int getCurrentState() {
        return this.f_19804_.m_135370_(STATE);
    }

    /**
     * Each key is read only if present, so a missing key keeps the current value; TargetY and
     * DelayTicks go through synced data so clients receive them.
     */
    @Override
    protected void m_7378_(@NotNull CompoundTag tag) {
        if (tag.m_128441_("StartY")) this.startY = tag.m_128459_("StartY");
        if (tag.m_128441_("TargetY")) this.setTargetY(tag.m_128459_("TargetY"));
        if (tag.m_128441_("StateTimer")) this.stateTimer = tag.m_128451_("StateTimer");
        if (tag.m_128441_("DelayTicks")) this.setDelayTicks(tag.m_128451_("DelayTicks"));
        if (tag.m_128441_("HasDealtDamage")) this.hasDealtDamage = tag.m_128471_("HasDealtDamage");
        if (tag.m_128403_("OwnerUUID")) this.ownerUUID = tag.m_128342_("OwnerUUID");
        if (tag.m_128441_("YRot")) {
            this.m_146922_(tag.m_128457_("YRot"));
            this.f_19859_ = tag.m_128457_("YRot");
        }
    }

    /**
     * Saves the full timeline state; OwnerUUID is written only when known, which is why loading
     * checks for it.
     */
    @Override
    protected void m_7380_(@NotNull CompoundTag tag) {
        tag.m_128347_("StartY", this.startY);
        tag.m_128347_("TargetY", this.getTargetY());
        tag.m_128405_("StateTimer", this.stateTimer);
        tag.m_128405_("DelayTicks", this.getDelayTicks());
        tag.m_128379_("HasDealtDamage", this.hasDealtDamage);
        if (this.ownerUUID != null) {
            tag.m_128362_("OwnerUUID", this.ownerUUID);
        }
        tag.m_128350_("YRot", this.m_146908_());
    }

    /**
     * Uses Forge's spawning packet so clients can create this custom entity type.
     */
    @Override
    public @NotNull Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /**
     * Passing null for every override makes each pattern use its own defaults.
     */
    public static void spikeAttack(LivingEntity mob, String attackType) {
        spikeAttack(mob, attackType, null, null, null, null);
    }

    /**
     * Server-only entry point; an unknown attackType spawns nothing. lineCount means the spike
     * count for "line", and baseDistance means the first radius for "spc".
     */
    public static void spikeAttack(LivingEntity mob, String attackType,
                                   Integer initialDelay, Integer lineInterval, 
                                   Integer lineCount, Double baseDistance) {
        Level level = mob.m_9236_();
        if (level.m_5776_()) return;

        switch (attackType) {
            case "sp":
                spikeAttackFan(mob, level, initialDelay, lineInterval, lineCount, baseDistance);
                break;
            case "spc":
                spikeAttackCircle(mob, level, initialDelay, lineInterval, lineCount, baseDistance);
                break;
            case "line":
                spikeAttackLine(mob, level, initialDelay, lineInterval, lineCount, baseDistance);
                break;
            default:
                break;
        }
    }

    /**
     * Places arcs of spikes in front of the mob. Yaw + 90 degrees converted through cos and sin
     * gives the mob's facing direction, and the five spikes sit at -30, -15, 0, +15 and +30
     * degrees from it.
     */
    private static void spikeAttackFan(LivingEntity mob, Level level,
                                        Integer initialDelayOverride, Integer lineIntervalOverride,
                                        Integer lineCountOverride, Double baseDistanceOverride) {
        int spikeCountPerLine = SP_SPIKE_COUNT_PER_LINE;
        int lineCount = lineCountOverride != null ? lineCountOverride : SP_LINE_COUNT_DEFAULT;
        double fanAngle = SP_FAN_ANGLE;
        double baseDistance = baseDistanceOverride != null ? baseDistanceOverride : SP_BASE_DISTANCE_DEFAULT;
        int initialDelay = initialDelayOverride != null ? initialDelayOverride : SP_INITIAL_DELAY_DEFAULT;
        int lineInterval = lineIntervalOverride != null ? lineIntervalOverride : SP_LINE_INTERVAL_DEFAULT;

        float bossYaw = mob.m_146908_();
        double baseAngle = Math.toRadians(bossYaw + 90);
        double startAngle = baseAngle - Math.toRadians(fanAngle / 2.0);
        // Dividing 60 degrees by four gaps gives the 15-degree step.
        double angleStep = Math.toRadians(fanAngle) / (spikeCountPerLine - 1);

        // centerIndex is 2, so the middle spike of each arc has no sideways stagger.
        int centerIndex = spikeCountPerLine / 2;

        for (int line = 0; line < lineCount; line++) {
            double currentDistance = baseDistance + line * SP_DISTANCE_STEP;

            for (int i = 0; i < spikeCountPerLine; i++) {
                double currentAngle = startAngle + angleStep * i;
                
                double offsetX = Math.cos(currentAngle) * currentDistance;
                double offsetZ = Math.sin(currentAngle) * currentDistance;

                double spawnX = mob.m_20185_() + offsetX;
                double spawnY = mob.m_20186_();
                double spawnZ = mob.m_20189_() + offsetZ;

                // Outer spikes of each line rise later than the center one
                int distanceFromCenter = Math.abs(i - centerIndex);
                // Example with interval 1: arc 2, outer spike i = 0 gets 2 * 1 + 2 * 1 = 4 extra
                // ticks, while the arc's center spike gets 2.
                int stagger = line * lineInterval + distanceFromCenter * lineInterval;
                int finalDelay = initialDelay + stagger;

                RisingSpikeEntity spike = create(level, spawnX, spawnY, spawnZ, finalDelay, mob);
                if (spike != null) {
                    level.m_7967_(spike);
                }
            }
        }
    }

    /**
     * Places concentric full rings around the mob, and every spike in a ring shares that ring's
     * delay.
     */
    private static void spikeAttackCircle(LivingEntity mob, Level level,
                                           Integer initialDelayOverride, Integer lineIntervalOverride,
                                           Integer lineCountOverride, Double baseDistanceOverride) {
        int circleLineCount = lineCountOverride != null ? lineCountOverride : SPC_LINE_COUNT_DEFAULT;
        double baseRadius = baseDistanceOverride != null ? baseDistanceOverride : SPC_BASE_RADIUS_DEFAULT;
        int initialDelay = initialDelayOverride != null ? initialDelayOverride : SPC_INITIAL_DELAY_DEFAULT;
        int lineInterval = lineIntervalOverride != null ? lineIntervalOverride : SPC_LINE_INTERVAL_DEFAULT;

        for (int line = 0; line < circleLineCount; line++) {
            double currentRadius = baseRadius + line * SPC_RADIUS_STEP;
            // Default rings hold 10, 16, 22, 28 and 34 spikes at radii 2.5, 5.7, 8.9, 12.1 and
            // 15.3, which is 110 spikes in all, so outer rings stay about as dense as inner ones.
            int spikesInThisLine = SPC_BASE_SPIKE_COUNT + line * 6;
            double angleStep = 2 * Math.PI / spikesInThisLine;

            for (int i = 0; i < spikesInThisLine; i++) {
                double currentAngle = angleStep * i;
                
                double offsetX = Math.cos(currentAngle) * currentRadius;
                double offsetZ = Math.sin(currentAngle) * currentRadius;

                double spawnX = mob.m_20185_() + offsetX;
                double spawnY = mob.m_20186_();
                double spawnZ = mob.m_20189_() + offsetZ;

                int stagger = line * lineInterval;
                int finalDelay = initialDelay + stagger;

                RisingSpikeEntity spike = create(level, spawnX, spawnY, spawnZ, finalDelay, mob);
                if (spike != null) {
                    level.m_7967_(spike);
                }
            }
        }
    }

    /**
     * Places a single row of spikes along the mob's facing direction, each later than the one
     * before.
     */
    private static void spikeAttackLine(LivingEntity mob, Level level,
                                         Integer initialDelayOverride, Integer lineIntervalOverride,
                                         Integer spikeCountOverride, Double baseDistanceOverride) {
        int spikeCount = spikeCountOverride != null ? spikeCountOverride : LINE_SPIKE_COUNT_DEFAULT;
        double baseDistance = baseDistanceOverride != null ? baseDistanceOverride : LINE_BASE_DISTANCE_DEFAULT;
        int initialDelay = initialDelayOverride != null ? initialDelayOverride : LINE_INITIAL_DELAY_DEFAULT;
        int lineInterval = lineIntervalOverride != null ? lineIntervalOverride : LINE_INTERVAL_DEFAULT;

        float bossYaw = mob.m_146908_();
        double angle = Math.toRadians(bossYaw + 90);
        double dirX = Math.cos(angle);
        double dirZ = Math.sin(angle);

        for (int i = 0; i < spikeCount; i++) {
            // With the defaults, spike i sits at 2 + 1.5i blocks (the last at 12.5) and rises 2i
            // ticks after the first.
            double currentDistance = baseDistance + i * LINE_SPACING;

            double spawnX = mob.m_20185_() + dirX * currentDistance;
            double spawnY = mob.m_20186_();
            double spawnZ = mob.m_20189_() + dirZ * currentDistance;

            int stagger = i * lineInterval;
            int finalDelay = initialDelay + stagger;

            RisingSpikeEntity spike = create(level, spawnX, spawnY, spawnZ, finalDelay, mob);
            if (spike != null) {
                level.m_7967_(spike);
            }
        }
    }
}
