// Stand-in for Minecraft's AbstractSkeleton.
package net.minecraft.world.entity.monster.skeleton;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;

/**
 * Minecraft's AbstractSkeleton extends Monster, not Mob.
 */
public abstract class AbstractSkeleton extends Mob {
    protected AbstractSkeleton(ServerLevel level) {
        super(level);
    }
}
