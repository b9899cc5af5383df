package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * Stand-in for Minecraft's LivingEntity: health and attributes (from what its type registered),
 * effects, equipment, hurt with a hurt time (armour is not applied), falls, death and its tick.
 */
public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private boolean dead;
    private LivingEntity lastHurtByMob;
    public int f_20916_;
    public int f_20919_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = EntityAttributeCreationEvent.SUPPLIERS.getOrDefault(type, m_21183_().m_22265_());
        supplier.values().forEach((attribute, value) -> attributes.put(attribute, new AttributeInstance(value)));
        this.health = m_21233_();
    }

    public static AttributeSupplier.Builder m_21183_() {
        return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20.0D).m_22268_(Attributes.f_22278_, 0.0D)
                .m_22268_(Attributes.f_22279_, 0.7D).m_22268_(Attributes.f_22284_, 0.0D).m_22268_(Attributes.f_22285_, 0.0D);
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this));
        super.m_8119_();
        if (health <= 0.0F) m_6153_();
        if (f_20916_ > 0) f_20916_--;
        effects.replaceAll((effect, instance) -> new MobEffectInstance(effect, instance.m_19557_() - 1, instance.m_19564_()));
        effects.values().removeIf(instance -> instance.m_19557_() <= 0);
        if (!m_9236_().f_46443_ && m_6084_()) m_6140_();
    }

    protected void m_6140_() {
    }

    public float m_21223_() {
        return health;
    }

    public void m_21153_(float health) {
        this.health = Math.max(0.0F, Math.min(health, m_21233_()));
    }

    public float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    public double m_21133_(Attribute attribute) {
        return attributes.get(attribute).m_22135_();
    }

    public int m_21230_() {
        return (int) Math.floor(m_21133_(Attributes.f_22284_));
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && health > 0.0F;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Any hit while the hurt time is above zero is dropped; Minecraft instead lets a stronger
        // hit deal the difference within its invulnerability window.
        if (m_9236_().f_46443_ || !m_6084_() || f_20916_ > 0) return false;
        if (source.m_7639_() instanceof LivingEntity attacker) lastHurtByMob = attacker;
        m_6475_(source, amount);
        f_20916_ = 10;
        if (health <= 0.0F) m_6667_(source);
        return true;
    }

    protected void m_6475_(DamageSource source, float amount) {
        // The event's outcome is never read, so listeners cannot cancel or change the damage as in
        // Forge.
        MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(this, source));
        m_21153_(health - amount);
    }

    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        int damage = (int) Math.ceil((fallDistance - 3.0F) * multiplier);
        return damage > 0 && m_6469_(source, damage);
    }

    public LivingEntity m_21188_() {
        return lastHurtByMob;
    }

    public void m_6667_(DamageSource source) {
        if (dead) return;
        dead = true;
        // Looting is fixed at 0 and recently hit at true; Minecraft computes looting and checks
        // for a player hit in the last 100 ticks.
        m_7625_(source, lastHurtByMob instanceof Player);
        m_7472_(source, 0, true);
        m_5907_();
    }

    protected void m_6153_() {
        if (++f_20919_ == 20 && !m_9236_().m_5776_()) m_142687_(RemovalReason.KILLED);
    }

    protected void m_7625_(DamageSource source, boolean hitByPlayer) {
    }

    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
    }

    protected void m_5907_() {
    }

    public boolean m_7301_(MobEffectInstance instance) {
        return true;
    }

    public boolean m_7292_(MobEffectInstance instance) {
        if (!m_7301_(instance)) return false;
        // A new instance replaces the old one outright; Minecraft merges them, keeping the
        // stronger or longer.
        effects.put(instance.m_19544_(), instance);
        return true;
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    public boolean m_21195_(MobEffect effect) {
        return effects.remove(effect) != null;
    }

    public Map<MobEffect, MobEffectInstance> m_21221_() {
        return effects;
    }

    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public float m_6134_() {
        return 1.0F;
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Health")) health = tag.m_128457_("Health");
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128350_("Health", health);
    }
}
