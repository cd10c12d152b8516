// Stand-in for Minecraft's Piglin.
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;

/**
 * Minecraft's Piglin extends AbstractPiglin, not Mob.
 */
public class Piglin extends Mob {
    public Piglin(ServerLevel level) {
        super(level);
    }
}
