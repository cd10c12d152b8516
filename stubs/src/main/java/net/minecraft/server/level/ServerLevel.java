// Stand-in for Minecraft's ServerLevel: it keeps the items dropped and the damage events broadcast.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class ServerLevel {
    public record Drop(ItemStack stack, Vec3 offset) {
    }

    public final List<Drop> drops = new ArrayList<>();
    public final List<DamageSource> damageEvents = new ArrayList<>();

    public void broadcastDamageEvent(LivingEntity entity, DamageSource source) {
        damageEvents.add(source);
    }
}
