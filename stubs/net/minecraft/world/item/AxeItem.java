package net.minecraft.world.item;

/** Stand-in for Minecraft's AxeItem: a tool whose hits count. */
public class AxeItem extends Item {
    public AxeItem(Tier tier, float attackDamage, float attackSpeed, Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_7579_(ItemStack stack, net.minecraft.world.entity.LivingEntity target, net.minecraft.world.entity.LivingEntity attacker) {
        return true;
    }
}
