/*
 * Defines an axe item that adds styled lines to its tooltip, applies a timed mob effect to each
 * target it hits, and supplies a custom client-side renderer. Its own tooltip lines go in before
 * the superclass's, and its hit handler applies the effect before returning the superclass's
 * result. The renderer is built on first request and then reused.
 */
package net.jh.EssenceMod.item.custom;

import java.util.List;
import java.util.function.Consumer;

import net.jh.EssenceMod.client.WitheredGreataxeRenderer;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WitheredGreataxeItem extends AxeItem {
    /**
     * Passes the tier, damage, speed and properties to AxeItem unchanged.
     */
    public WitheredGreataxeItem(Tier tier, float attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }

    @Override
    public void m_7373_(@NotNull ItemStack pStack, @Nullable Level pLevel, @NotNull List<Component> pTooltipComponents, @NotNull TooltipFlag pIsAdvanced) {
        // The keyed lines here and at 35 and 36 get dark gray plus italic styling, while the key
        // added at 39 is left unstyled.
        pTooltipComponents.add(Component.m_237115_("item.essence.withered_greataxe.tooltip").m_130940_(ChatFormatting.DARK_GRAY).m_130940_(ChatFormatting.ITALIC));
        pTooltipComponents.add(Component.m_237113_(""));
        pTooltipComponents.add(Component.m_237115_("item.essence.withered_greataxe.tooltip1").m_130940_(ChatFormatting.DARK_GRAY).m_130940_(ChatFormatting.ITALIC));
        pTooltipComponents.add(Component.m_237115_("item.essence.withered_greataxe.tooltip2").m_130940_(ChatFormatting.DARK_GRAY).m_130940_(ChatFormatting.ITALIC));
        pTooltipComponents.add(Component.m_237113_(""));
        pTooltipComponents.add(Component.m_237113_(""));
        pTooltipComponents.add(Component.m_237115_("item.essence.withered_greataxe.tooltip3"));
        // Called last, so the superclass's entries appear below the ones added above.
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    @Override
    public boolean m_7579_(@NotNull ItemStack pStack, @NotNull LivingEntity pTarget, @NotNull LivingEntity pAttacker) {
        // The duration is 6 * 20 = 120 ticks, which is six seconds at 20 ticks per second.
        // Amplifier 0 is the effect's lowest level.
        pTarget.m_7292_(new MobEffectInstance(MobEffects.f_19615_, (6 * 20), 0));

        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private WitheredGreataxeRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // The renderer is created lazily on the first call, so the client instance is only
                // read once rendering is requested. It is then cached in this extension object.
                if (renderer == null) {
                    renderer = new WitheredGreataxeRenderer(Minecraft.m_91087_().m_167982_(),
                            Minecraft.m_91087_().m_167973_());
                }
                return renderer;
            }
        });
    }
}
