package yesman.epicfight.world.capabilities.item;

/** Stand-in for Epic Fight's WeaponCategory. */
public interface WeaponCategory {
}
