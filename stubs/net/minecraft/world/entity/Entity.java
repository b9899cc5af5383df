package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Stand-in for Minecraft's Entity: position, motion, synced data, saving and removal. */
public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    public boolean f_19794_;
    public int f_19797_;
    public double f_19854_, f_19855_, f_19856_, f_19790_, f_19791_, f_19792_;
    public float f_19859_;
    private double x, y, z;
    private float yRot;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private UUID uuid = UUID.randomUUID();
    private CompoundTag persistentData = new CompoundTag();
    private RemovalReason removalReason;
    private boolean glowing, invulnerable;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.m_8097_();
    }

    protected abstract void m_8097_();

    protected abstract void m_7378_(CompoundTag tag);

    protected abstract void m_7380_(CompoundTag tag);

    public void m_8119_() {
        f_19797_++;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public Level m_9236_() {
        return level;
    }

    public MinecraftServer m_20194_() {
        return level instanceof ServerLevel serverLevel ? serverLevel.m_7654_() : null;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_6021_(double x, double y, double z) {
        m_6034_(x, y, z);
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public BlockPos m_20183_() {
        return BlockPos.m_274561_(x, y, z);
    }

    public double m_20275_(double px, double py, double pz) {
        return (x - px) * (x - px) + (y - py) * (y - py) + (z - pz) * (z - pz);
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 motion) {
        this.deltaMovement = motion;
    }

    public void m_20334_(double dx, double dy, double dz) {
        m_20256_(new Vec3(dx, dy, dz));
    }

    public void m_20242_(boolean noGravity) {
        // The host moves nothing by gravity, so there is nothing to turn off.
    }

    public float m_146908_() {
        return yRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public EntityDimensions m_6972_(Pose pose) {
        return type.m_20680_();
    }

    public AABB m_20191_() {
        EntityDimensions size = m_6972_(Pose.STANDING);
        double half = size.f_20377_ / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + size.f_20378_, z + half);
    }

    public AABB m_6921_() {
        return m_20191_();
    }

    public double m_20206_() {
        return m_6972_(Pose.STANDING).f_20378_;
    }

    /**
     * Uses the larger of width and height times 256; Minecraft scales the box's mean side by 64
     * and the view scale, so a 0.6 by 1.8 entity gets 460.8 here but 64 there.
     */
    public boolean m_6783_(double distanceSqr) {
        double size = Math.max(m_6972_(Pose.STANDING).f_20377_, m_20206_()) * 256.0;
        return distanceSqr < size * size;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public DamageSources m_269291_() {
        return level.m_269111_();
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        return false;
    }

    /**
     * Always false; Minecraft asks the entity type whether it resists fire.
     */
    public boolean m_5825_() {
        return false;
    }

    /**
     * Always false, whereas Minecraft reports whether the entity is burning.
     */
    public boolean m_6060_() {
        return false;
    }

    public void m_20095_() {
    }

    public void m_146915_(boolean glowing) {
        this.glowing = glowing;
    }

    public void m_20331_(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public void m_6457_(ServerPlayer player) {
    }

    public void m_6452_(ServerPlayer player) {
    }

    public boolean m_6084_() {
        return !m_213877_();
    }

    public boolean m_213877_() {
        return removalReason != null;
    }

    /**
     * Only records the reason; the level drops the entity when it next finishes a tick, not
     * through Minecraft's level callback.
     */
    public void m_142687_(RemovalReason reason) {
        this.removalReason = reason;
    }

    public void onRemovedFromWorld() {
    }

    public void m_146870_() {
        m_142687_(RemovalReason.DISCARDED);
    }

    public Packet<ClientGamePacketListener> m_5654_() {
        return new Packet.SpawnEntity<>(this);
    }

    /**
     * Writes only these fields and the subclass data; Minecraft also saves position, motion,
     * rotation, fall distance, fire and air.
     */
    public CompoundTag m_20240_(CompoundTag tag) {
        tag.m_128362_("UUID", uuid);
        tag.m_128379_("Glowing", glowing);
        tag.m_128379_("Invulnerable", invulnerable);
        tag.m_128365_("ForgeData", persistentData);
        m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) {
        if (tag.m_128403_("UUID")) uuid = tag.m_128342_("UUID");
        glowing = tag.m_128471_("Glowing");
        invulnerable = tag.m_128471_("Invulnerable");
        persistentData = tag.m_128469_("ForgeData");
        m_7378_(tag);
    }

    public enum RemovalReason {
        KILLED, DISCARDED
    }
}
