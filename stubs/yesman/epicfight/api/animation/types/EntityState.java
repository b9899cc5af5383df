package yesman.epicfight.api.animation.types;

/** Stand-in for Epic Fight's EntityState factors. */
public enum EntityState {
    HURT_LEVEL
}
