// Stand-in for Minecraft's EquipmentSlotGroup: the slots in which a modifier is active.
package net.minecraft.world.entity;

import java.util.Locale;

public enum EquipmentSlotGroup {
    HEAD, CHEST, LEGS, FEET;

    public String getSerializedName() { return name().toLowerCase(Locale.ROOT); }
    public boolean test(EquipmentSlot slot) { return slot.name().equals(name()); }
}
