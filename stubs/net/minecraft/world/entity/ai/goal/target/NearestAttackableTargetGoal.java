package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

/** Stand-in for Minecraft's NearestAttackableTargetGoal: the nearest living one of a class within follow range. */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    private final Class<T> targetType;
    private final Predicate<LivingEntity> selector;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this(mob, targetType, 10, mustSee, false, null);
    }

    /**
     * The interval, mustSee and mustReach arguments are ignored in this stub, while Minecraft uses
     * them to search only now and then and to require sight or a reachable path.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int interval, boolean mustSee, boolean mustReach,
                                       Predicate<LivingEntity> selector) {
        super(mob);
        this.targetType = targetType;
        this.selector = selector;
    }

    @Override
    public boolean m_8036_() {
        double range = f_26135_.m_21133_(Attributes.f_22277_);
        f_26137_ = f_26135_.m_9236_().m_6443_(targetType, f_26135_.m_20191_().m_82400_(range),
                        t -> t != f_26135_ && t.m_6084_() && (selector == null || selector.test(t)))
                .stream().min(Comparator.comparingDouble(t -> t.m_20275_(f_26135_.m_20185_(), f_26135_.m_20186_(), f_26135_.m_20189_())))
                .orElse(null);
        return f_26137_ != null;
    }
}
