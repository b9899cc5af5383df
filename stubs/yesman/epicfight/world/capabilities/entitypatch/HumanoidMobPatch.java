package yesman.epicfight.world.capabilities.entitypatch;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import com.mojang.datafixers.util.Pair;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraftforge.event.entity.living.LivingEvent;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.WeaponCategory;
import yesman.epicfight.world.entity.ai.goal.CombatBehaviors;

/**
 * Stand-in for Epic Fight's HumanoidMobPatch: motions and attack behaviours by weapon category
 * and style. The host has no weapon capabilities, so the COMMON behaviours of the first mapped
 * category are the mob's; they run when it has a target and no animation is playing.
 */
public abstract class HumanoidMobPatch<T extends PathfinderMob> extends LivingEntityPatch<T> {
    public final Map<WeaponCategory, Map<CapabilityItem.Styles, Set<Pair<LivingMotions, AnimationManager.AnimationAccessor<? extends StaticAnimation>>>>> weaponLivingMotions = new HashMap<>();
    public final Map<WeaponCategory, Map<CapabilityItem.Styles, CombatBehaviors.Builder<HumanoidMobPatch<?>>>> weaponAttackMotions = new HashMap<>();
    public CombatBehaviors<HumanoidMobPatch<?>> combatBehaviors;

    protected HumanoidMobPatch(Factions faction) {
    }

    protected void setWeaponMotions() {
    }

    @Override
    public void onConstructed(T entity) {
        super.onConstructed(entity);
        setWeaponMotions();
        weaponAttackMotions.values().stream().map(styles -> styles.get(CapabilityItem.Styles.COMMON)).filter(java.util.Objects::nonNull)
                .findFirst().ifPresent(builder -> combatBehaviors = builder.build(this));
    }

    @Override
    public void tick(LivingEvent.LivingTickEvent event) {
        super.tick(event);
        LivingEntity target = original.m_5448_();
        if (combatBehaviors != null && animationTicks == 0 && target != null && target.m_6084_() && original.m_6084_()) {
            combatBehaviors.tick(Math.sqrt(target.m_20275_(original.m_20185_(), original.m_20186_(), original.m_20189_())));
        }
    }
}
