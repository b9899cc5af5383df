package yesman.epicfight.world.entity.ai.attribute;

import java.util.function.Supplier;

import com.google.common.base.Suppliers;

import net.minecraft.world.entity.ai.attributes.Attribute;

/** Stand-in for Epic Fight's attributes. */
public class EpicFightAttributes {
    /**
     * Fixed instances that are never registered, unlike Epic Fight's attributes, which are
     * registered through Forge.
     */
    public static final Supplier<Attribute> IMPACT = Suppliers.ofInstance(new Attribute("attribute.name.epicfight.impact"));
    public static final Supplier<Attribute> MAX_STAMINA = Suppliers.ofInstance(new Attribute("attribute.name.epicfight.max_stamina"));
    public static final Supplier<Attribute> STAMINA_REGEN = Suppliers.ofInstance(new Attribute("attribute.name.epicfight.stamina_regen"));
}
