// Stand-in for Minecraft's DamageSource: a hit of one damage type.
package net.minecraft.world.damagesource;

import net.minecraft.resources.Identifier;

public record DamageSource(Identifier type) {
    public boolean is(Identifier type) {
        return this.type.equals(type);
    }
}
