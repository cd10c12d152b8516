// Stand-in for Minecraft's Mob: burning in sunlight and picking items up.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;

public abstract class Mob extends LivingEntity {
    protected Mob(ServerLevel level) {
        super(level);
    }

    public boolean wantsToPickUp(ServerLevel level, ItemStack stack) { return true; }

    /** One sunlight tick: the helmet takes 1 damage. */
    public void burnUndead() {
        ItemStack helmet = getItemBySlot(EquipmentSlot.HEAD);
        if (!helmet.isDamageableItem()) return;
        helmet.setDamageValue(helmet.getDamageValue() + 1);
        if (helmet.getDamageValue() >= helmet.getMaxDamage()) setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
    }
}
