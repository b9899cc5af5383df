package net.shelmarow.combat_evolution.ai;

/** Stand-in for Combat Evolution's stamina status. */
public enum StaminaStatus {
    COMMON, BREAK
}
