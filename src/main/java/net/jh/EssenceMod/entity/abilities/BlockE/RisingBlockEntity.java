/*
 * Spawns a block-shaped entity on the surface below a requested point and damages living things
 * around it once, at spawn. It then moves the entity each tick with its own vertical damping and
 * gravity until a server-side height check removes it. The factory create rejects points more than
 * 32 blocks from the owner, finds the surface in that column, and claims the chosen cell in a set
 * shared per level. That claim stops a second entity from taking the same cell until
 * onRemovedFromWorld releases it. The block's appearance reaches clients through a synced data
 * key.
 */
package net.jh.EssenceMod.entity.abilities.BlockE;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import net.jh.EssenceMod.EssenceMod;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.network.NetworkHooks;
import net.shelmarow.combat_evolution.effect.CEMobEffects;

import org.jetbrains.annotations.NotNull;

import yesman.epicfight.world.damagesource.EpicFightDamageSource;
import yesman.epicfight.world.damagesource.StunType;

public class RisingBlockEntity extends Entity {
    /**
     * Synced key registered in m_8097_, written by setBlockState and read by getBlockState.
     */
    private static final EntityDataAccessor<BlockState> BLOCK_STATE =
            SynchedEntityData.m_135353_(RisingBlockEntity.class, EntityDataSerializers.f_135034_);

    private static final double MAX_SPAWN_DISTANCE = 32.0;
    private static final double MAX_SPAWN_DISTANCE_Y = 5.0;
    private static final double DAMAGE_RADIUS = 1.5;
    private static final float DAMAGE_AMOUNT = 15.0f;

    /**
     * Y of the cell chosen by create; tick removes the entity once it drifts more than
     * MAX_SPAWN_DISTANCE_Y from this.
     */
    private double spawnY = 0;

    // 放置位置缓存（记录已放置方块位置，避免重复）
    private static final Map<Level, Set<BlockPos>> OCCUPIED_POSITIONS = new WeakHashMap<>();

    // 落地后记录的目标Y，低于此值时移除
    private double finalY = -999;
    private boolean hitGround = false;
    private LivingEntity owner; // 记录释放者
    private BlockPos occupiedPos; // 记录占用的方块位置

    public RisingBlockEntity(EntityType<?> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
    }

    /**
     * Returns null when the owner is too far away or the cell is already claimed; a null owner
     * skips the distance check.
     */
    public static RisingBlockEntity create(Level level, double x, double y, double z, BlockState state, LivingEntity owner) {
        if (owner != null) {
            double distSqr = owner.m_20275_(x, y, z);
            // The squared distance is compared against 32 squared, so for example a value of 1100
            // exceeds 1024 and is rejected.
            if (distSqr > MAX_SPAWN_DISTANCE * MAX_SPAWN_DISTANCE) {
                return null;
            }
        }

        int roundedX = (int) Math.round(x);
        int roundedZ = (int) Math.round(z);
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos(roundedX, y, roundedZ);

        // Walks down through cells that pass m_60795_, stopping at the level's lower bound, and
        // then walks up while the cell above fails it. The entity goes one cell above the stopping
        // point.
        while (mutablePos.m_123342_() > level.m_141937_() && level.m_8055_(mutablePos).m_60795_()) {
            mutablePos.m_122184_(0, -1, 0);
        }

        while (mutablePos.m_123342_() < level.m_151558_() && !level.m_8055_(mutablePos.m_7494_()).m_60795_()) {
            mutablePos.m_122184_(0, 1, 0);
        }

        BlockPos groundPos = new BlockPos(roundedX, mutablePos.m_123342_() + 1, roundedZ);
        Set<BlockPos> occupied = OCCUPIED_POSITIONS.computeIfAbsent(level, l -> ConcurrentHashMap.newKeySet());
        // Set.add returns false for a duplicate cell, so a second request at the same column and
        // height gets null.
        if (!occupied.add(groundPos)) {
            return null;
        }

        RisingBlockEntity entity = new RisingBlockEntity(level, groundPos, state, owner);
        entity.occupiedPos = groundPos; // 记录占用位置
        return entity;
    }

    private RisingBlockEntity(Level level, BlockPos groundPos, BlockState state, LivingEntity owner) {
        this(EssenceMod.RISING_BLOCK.get(), level);
        this.owner = owner;
        this.m_6034_(groundPos.m_123341_(), groundPos.m_123342_(), groundPos.m_123343_());
        this.setBlockState(state);
        this.spawnY = groundPos.m_123342_();
        // Damage is applied here in the constructor, so it happens once per entity and never again
        // in tick.
        applyImpactDamage();
    }

    @Override
    protected void m_8097_() {
        // Default value that stays in place until the private constructor calls setBlockState.
        this.f_19804_.m_135372_(BLOCK_STATE, Blocks.f_50016_.m_49966_());
    }

    @Override
    public boolean m_5825_() {
        return true;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        this.m_20256_(this.m_20184_().m_82542_(0.98, 1.0, 0.98));
        double gravity = -0.05;
        double vy = this.m_20184_().f_82480_;

        // 竖直速度接近0时（顶点附近）额外减速，使运动更平缓
        double dampRange = 0.2;
        // The ratio 1 − |vy|/0.2 is 0.5 for vy = 0.1, and 0 once |vy| reaches 0.2. The extra
        // scaling therefore only acts inside that band near the apex. Gravity of −0.05 is added
        // after the scaling, every tick.
        double dampFactor = Mth.m_14008_(1.0 - Math.abs(vy) / dampRange, 0, 1);
        vy *= Mth.m_14139_(dampFactor, 1.0, 0.6);
        vy += gravity;

        this.m_20334_(this.m_20184_().f_82479_, vy, this.m_20184_().f_82481_);
        this.m_6034_(
                this.m_20185_() + this.m_20184_().f_82479_,
                this.m_20186_() + this.m_20184_().f_82480_,
                this.m_20189_() + this.m_20184_().f_82481_
        );

        if (!this.m_9236_().f_46443_) {
            // 检测地面提前停止
            if (this.m_20184_().f_82480_ < 0 && !this.hitGround) {
                // Samples the cell 0.1 below the entity, only while descending and only until the
                // first hit.
                BlockPos currentPos = BlockPos.m_274561_(this.m_20185_(), this.m_20186_() - 0.1, this.m_20189_());
                BlockState stateBelow = this.m_9236_().m_8055_(currentPos);
                if (!stateBelow.m_60795_() && stateBelow.m_60819_().m_76178_()) {
                    this.hitGround = true;
                    // Lets the entity sink one more block into the ground before it is removed.
                    this.finalY = this.m_20186_() - 1.0;
                }
            }

            // 清除逻辑
            if (this.hitGround && this.m_20186_() <= this.finalY) {
                this.m_146870_();
            }
            // The three checks are independent. Any one of them removes the entity, even if the
            // ground was never detected.
            if (Math.abs(this.m_20186_() - this.spawnY) > MAX_SPAWN_DISTANCE_Y) {
                this.m_146870_();
            }
            if (this.m_20186_() < -64.0) {
                this.m_146870_();
            }
        }
    }


    private void applyImpactDamage() {
        // No damage is done when the level's f_46443_ flag is set or when there is no owner.
        if (this.m_9236_().f_46443_ || this.owner == null) return;

        Level level = this.m_9236_();
        AABB damageArea = new AABB(
                this.m_20185_(), this.m_20186_(), this.m_20189_(),
                this.m_20185_(), this.m_20186_(), this.m_20189_()
        ).m_82400_(DAMAGE_RADIUS);

        // 获取范围内所有生物（排除释放者）
        level.m_6443_(LivingEntity.class, damageArea,
                target -> target != owner
        ).forEach(target -> {
            // 检查释放者是否有绕过效果
            boolean hasBypassGuard = this.owner.m_21023_(CEMobEffects.BYPASS_GUARD_EFFECT.get());
            // Both effects are read again for every target, so an effect on the owner changes the
            // damage type per hit. Having either effect is enough to switch to the Epic Fight
            // source.
            boolean hasBypassDodge = this.owner.m_21023_(CEMobEffects.BYPASS_DODGE_EFFECT.get());

            // 根据效果选择伤害类型
            if (!hasBypassGuard && !hasBypassDodge) {
                // 无绕过效果：使用普通实体伤害
                DamageSource baseSource = level.m_269111_().m_269333_(this.owner);
                target.m_6469_(baseSource, DAMAGE_AMOUNT);
            } else {
                // 有绕过效果：使用Epic Fight伤害
                DamageSource baseSource = level.m_269111_().m_269333_(this.owner);
                // Both branches start from the same base source; this one adds a short stun and a
                // base impact of 2.0.
                DamageSource epicFightSource = new EpicFightDamageSource(baseSource)
                        .setStunType(StunType.SHORT)
                        .setBaseImpact(2.0f); // 基础硬直影响度
                target.m_6469_(epicFightSource, DAMAGE_AMOUNT);
            }
        });
    }

    @Override
    public void onRemovedFromWorld() {
        super.onRemovedFromWorld();
        // 实体移除时，从占用集合中清除当前位置
        if (this.occupiedPos != null) {
            // Releases this entity's claim so that a later call to create can reuse the cell.
            Set<BlockPos> occupied = OCCUPIED_POSITIONS.get(this.m_9236_());
            if (occupied != null) {
                occupied.remove(this.occupiedPos);
            }
        }
    }

    public void setBlockState(BlockState state) {
        this.f_19804_.m_135381_(BLOCK_STATE, state);
    }

    public BlockState getBlockState() {
        return this.f_19804_.m_135370_(BLOCK_STATE);
    }

    /**
     * Nothing is saved or loaded, so spawnY, finalY, hitGround, owner and occupiedPos exist only
     * in memory.
     */
    @Override
    protected void m_7378_(@NotNull CompoundTag tag) {
    }

    @Override
    protected void m_7380_(@NotNull CompoundTag tag) {
    }

    @Override
    public @NotNull Packet<ClientGamePacketListener> m_5654_() {
        // The Forge spawn packet is used so the client builds this entity type.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
