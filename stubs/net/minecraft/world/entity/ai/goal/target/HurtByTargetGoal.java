package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.PathfinderMob;

/** Stand-in for Minecraft's HurtByTargetGoal: targets whoever last hurt the mob. */
public class HurtByTargetGoal extends TargetGoal {
    public HurtByTargetGoal(PathfinderMob mob) {
        super(mob);
    }

    @Override
    public boolean m_8036_() {
        f_26137_ = f_26135_.m_21188_();
        return f_26137_ != null && f_26137_.m_6084_();
    }
}
