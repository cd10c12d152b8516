// Stand-in for Minecraft's ItemStack: an item with a damage value.
package net.minecraft.world.item;

import java.util.function.BiConsumer;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(new Item("air", DataComponentMap.builder().build()));

    private final Item item;
    private int damage;

    public ItemStack(Item item) {
        this.item = item;
    }

    public boolean is(Item item) { return this.item == item; }
    /**
     * Only the shared EMPTY instance counts as empty; Minecraft also treats air or a zero count as
     * empty.
     */
    public boolean isEmpty() { return this == EMPTY; }
    public boolean isDamageableItem() { return getMaxDamage() > 0; }
    public int getDamageValue() { return damage; }
    public void setDamageValue(int damage) { this.damage = damage; }

    public int getMaxDamage() {
        Integer max = item.components().get(DataComponents.MAX_DAMAGE);
        return max == null ? 0 : max;
    }

    /**
     * Breaking only clears the slot; no Unbreaking or creative check and no count shrink, unlike
     * Minecraft.
     */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        if (!isDamageableItem()) return;
        setDamageValue(getDamageValue() + amount);
        if (getDamageValue() >= getMaxDamage()) entity.setItemSlot(slot, EMPTY);
    }

    public void forEachModifier(EquipmentSlot slot, BiConsumer<Holder<Attribute>, AttributeModifier> action) {
        ItemAttributeModifiers modifiers = item.components().get(DataComponents.ATTRIBUTE_MODIFIERS);
        if (modifiers == null) return;
        for (ItemAttributeModifiers.Entry entry : modifiers.modifiers()) {
            if (entry.slot().test(slot)) action.accept(entry.attribute(), entry.modifier());
        }
    }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(item);
        copy.damage = damage;
        return copy;
    }
}
