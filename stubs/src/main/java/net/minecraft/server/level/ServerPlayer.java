// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.world.entity.LivingEntity;

/**
 * Extends LivingEntity directly, unlike Minecraft, where it extends Player.
 */
public class ServerPlayer extends LivingEntity {
    public ServerPlayer(ServerLevel level) {
        super(level);
    }
}
