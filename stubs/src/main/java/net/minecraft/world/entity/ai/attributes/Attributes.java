// Stand-in for Minecraft's Attributes: the three that armour gives.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

/**
 * Direct holders of bare ids, not registered entries as in Minecraft.
 */
public final class Attributes {
    public static final Holder<Attribute> ARMOR = Holder.direct(new Attribute("armor"));
    public static final Holder<Attribute> ARMOR_TOUGHNESS = Holder.direct(new Attribute("armor_toughness"));
    public static final Holder<Attribute> KNOCKBACK_RESISTANCE = Holder.direct(new Attribute("knockback_resistance"));
}
