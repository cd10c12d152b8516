// Stand-in for Minecraft's Zombie.
package net.minecraft.world.entity.monster.zombie;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;

/**
 * Minecraft's Zombie extends Monster, not Mob.
 */
public class Zombie extends Mob {
    public Zombie(ServerLevel level) {
        super(level);
    }
}
