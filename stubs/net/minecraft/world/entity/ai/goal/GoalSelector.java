package net.minecraft.world.entity.ai.goal;

import java.util.Map;
import java.util.TreeMap;

/** Stand-in for Minecraft's GoalSelector: each tick starts the first goal, by priority, that can be used. */
public class GoalSelector {
    private final Map<Integer, Goal> goals = new TreeMap<>();

    public void m_25352_(int priority, Goal goal) {
        goals.put(priority, goal);
    }

    public void m_25373_() {
        for (Goal goal : goals.values()) {
            if (goal.m_8036_()) {
                goal.m_8056_();
                return;
            }
        }
    }
}
