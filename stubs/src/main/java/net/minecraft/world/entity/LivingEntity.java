// Stand-in for Minecraft's LivingEntity: four armour slots, health and the hurt cooldown.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class LivingEntity {
    private final ServerLevel level;
    private final Map<EquipmentSlot, ItemStack> slots = new EnumMap<>(EquipmentSlot.class);
    private float health = 20;
    private float lastHurt;
    public int invulnerableTime;

    public LivingEntity(ServerLevel level) {
        this.level = level;
    }

    public ServerLevel level() { return level; }
    public float getHealth() { return health; }
    public ItemStack getItemBySlot(EquipmentSlot slot) { return slots.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { slots.put(slot, stack); }

    /** Within the cooldown only the part above the last hit gets through. */
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (invulnerableTime > 10) {
            if (amount <= lastHurt) return false;
            actuallyHurt(level, source, amount - lastHurt);
            lastHurt = amount;
        } else {
            lastHurt = amount;
            invulnerableTime = 20;
            actuallyHurt(level, source, amount);
        }
        return true;
    }

    protected void actuallyHurt(ServerLevel level, DamageSource source, float amount) {
        // Takes the raw amount off with no armour or absorption reduction, unlike Minecraft.
        health = Math.max(0, health - amount);
    }

    public void spawnAtLocation(ServerLevel level, ItemStack stack, Vec3 offset) {
        // Records the drop in the level's list instead of spawning an item entity.
        level.drops.add(new ServerLevel.Drop(stack, offset));
    }
}
