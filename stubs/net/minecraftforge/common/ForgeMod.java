package net.minecraftforge.common;

import java.util.function.Supplier;

import com.google.common.base.Suppliers;

import net.minecraft.world.entity.ai.attributes.Attribute;

/** Stand-in for Forge's ForgeMod: Forge's own attributes. */
public class ForgeMod {
    public static final Supplier<Attribute> STEP_HEIGHT_ADDITION = Suppliers.ofInstance(new Attribute("forge.step_height"));
}
