// Stand-in for Minecraft's Items: the netherite armour, with the game's defaults, and a diamond helmet.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public final class Items {
    public static final Item NETHERITE_HELMET = armor("netherite_helmet", EquipmentSlotGroup.HEAD, 407, 3, 3, 0.1);
    public static final Item NETHERITE_CHESTPLATE = armor("netherite_chestplate", EquipmentSlotGroup.CHEST, 592, 8, 3, 0.1);
    public static final Item NETHERITE_LEGGINGS = armor("netherite_leggings", EquipmentSlotGroup.LEGS, 555, 6, 3, 0.1);
    public static final Item NETHERITE_BOOTS = armor("netherite_boots", EquipmentSlotGroup.FEET, 481, 3, 3, 0.1);
    public static final Item DIAMOND_HELMET = armor("diamond_helmet", EquipmentSlotGroup.HEAD, 363, 3, 2, 0);

    private static Item armor(String name, EquipmentSlotGroup group, int durability, double armor, double toughness,
            double knockback) {
        ItemAttributeModifiers modifiers = ItemAttributeModifiers.builder()
                .add(Attributes.ARMOR, modifier("armor.", group, armor), group)
                .add(Attributes.ARMOR_TOUGHNESS, modifier("armor_toughness.", group, toughness), group)
                .add(Attributes.KNOCKBACK_RESISTANCE, modifier("armor_knockback_resistance.", group, knockback), group)
                .build();
        return new Item(name, DataComponentMap.builder().set(DataComponents.MAX_DAMAGE, durability)
                .set(DataComponents.ATTRIBUTE_MODIFIERS, modifiers).build());
    }

    private static AttributeModifier modifier(String id, EquipmentSlotGroup group, double amount) {
        return new AttributeModifier(Identifier.fromNamespaceAndPath("minecraft", id + group.getSerializedName()), amount,
                AttributeModifier.Operation.ADD_VALUE);
    }
}
