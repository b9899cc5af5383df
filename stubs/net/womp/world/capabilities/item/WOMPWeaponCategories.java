package net.womp.world.capabilities.item;

import yesman.epicfight.world.capabilities.item.WeaponCategory;

/** Stand-in for WOMP's weapon categories. */
public enum WOMPWeaponCategories implements WeaponCategory {
    WOM_GREATAXE
}
