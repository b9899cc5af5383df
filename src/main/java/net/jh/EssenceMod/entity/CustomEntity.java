package net.jh.EssenceMod.entity;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * Base of the mod's monsters: targets whoever hurt it, then players, and equips items by id.
 */
public class CustomEntity extends Monster {

    public CustomEntity(EntityType<? extends Monster> entityType, Level world) {
        super(entityType, world);
    }

    @Override
    protected void m_8099_() {
        this.f_21346_.m_25352_(0, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    /**
     * An unknown id gives f_41852_, which leaves the slot as it was.
     */
    protected void equipCustomArmor(String registryName, EquipmentSlot slot) {
        Item item = this.m_9236_().m_9598_().m_175515_(Registries.f_256913_).m_7745_(ResourceLocation.parse(registryName));
        if (item != null && item != Items.f_41852_) this.m_8061_(slot, new ItemStack(item));
    }
}
