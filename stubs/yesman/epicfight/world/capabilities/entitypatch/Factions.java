package yesman.epicfight.world.capabilities.entitypatch;

/** Stand-in for Epic Fight's Factions. */
public enum Factions {
    NEUTRAL
}
