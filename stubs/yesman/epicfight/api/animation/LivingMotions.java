package yesman.epicfight.api.animation;

/** Stand-in for Epic Fight's LivingMotions. */
public enum LivingMotions {
    IDLE, WALK, RUN, CHASE, BLOCK, DEATH
}
