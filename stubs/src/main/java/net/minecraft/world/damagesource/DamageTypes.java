// Stand-in for Minecraft's DamageTypes.
package net.minecraft.world.damagesource;

import net.minecraft.resources.Identifier;

/**
 * Constants are plain identifiers here; Minecraft's are ResourceKey<DamageType> values.
 */
public final class DamageTypes {
    public static final Identifier GENERIC_KILL = type("generic_kill");
    public static final Identifier STARVE = type("starve");
    public static final Identifier OUTSIDE_BORDER = type("outside_border");
    public static final Identifier CRAMMING = type("cramming");
    public static final Identifier FELL_OUT_OF_WORLD = type("fell_out_of_world");

    private static Identifier type(String path) { return Identifier.fromNamespaceAndPath("minecraft", path); }
}
