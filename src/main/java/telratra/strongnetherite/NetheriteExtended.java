/*
 * Loads the saved config, then registers a default-component hook that replaces the attribute
 * modifiers and max damage of the four netherite armor items. Each piece gets its armor points
 * plus toughness 12 and knockback resistance 0.2 from createArmorModifiers. Max damage comes from
 * the config values, read when the hook's lambdas run. The id helper builds identifiers in this
 * mod's namespace.
 */
package telratra.strongnetherite;

import telratra.strongnetherite.config.ConfigManager;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.item.v1.DefaultItemComponentEvents;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemAttributeModifiers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NetheriteExtended implements ModInitializer {
    /**
     * Namespace used by id() and the name the logger is registered under.
     */
    public static final String MOD_ID = "netherite-extended";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // Must come before the hook below runs, because each modify lambda reads
        // ConfigManager.getConfig() for MAX_DAMAGE.
        ConfigManager.load();

        // Modify Netherite armor component modifiers and durability
        DefaultItemComponentEvents.MODIFY.register(context -> {
            // Setting ATTRIBUTE_MODIFIERS replaces the whole component, so only the three
            // modifiers built below apply; armor points per slot are 6, 10, 8 and 6, giving 30
            // across a full set.
            context.modify(Items.NETHERITE_HELMET, builder -> {
                builder.set(DataComponents.ATTRIBUTE_MODIFIERS, createArmorModifiers(EquipmentSlotGroup.HEAD, 6, 12));
                // Durability comes from the config, not a constant; the mixins measure remaining
                // durability against this MAX_DAMAGE, e.g. 814 minus the damage taken.
                builder.set(DataComponents.MAX_DAMAGE, ConfigManager.getConfig().netheriteHelmetDurability);
            });

            context.modify(Items.NETHERITE_CHESTPLATE, builder -> {
                builder.set(DataComponents.ATTRIBUTE_MODIFIERS, createArmorModifiers(EquipmentSlotGroup.CHEST, 10, 12));
                builder.set(DataComponents.MAX_DAMAGE, ConfigManager.getConfig().netheriteChestplateDurability);
            });

            context.modify(Items.NETHERITE_LEGGINGS, builder -> {
                builder.set(DataComponents.ATTRIBUTE_MODIFIERS, createArmorModifiers(EquipmentSlotGroup.LEGS, 8, 12));
                // The config field is spelled netheriteLegginsDurability, and ModConfig and
                // ConfigScreen use the same name.
                builder.set(DataComponents.MAX_DAMAGE, ConfigManager.getConfig().netheriteLegginsDurability);
            });

            context.modify(Items.NETHERITE_BOOTS, builder -> {
                builder.set(DataComponents.ATTRIBUTE_MODIFIERS, createArmorModifiers(EquipmentSlotGroup.FEET, 6, 12));
                builder.set(DataComponents.MAX_DAMAGE, ConfigManager.getConfig().netheriteBootsDurability);
            });
        });
    }

    /**
     * Builds one modifier each for armor, armor toughness and knockback resistance, all ADD_VALUE
     * and bound to the given slot group so they count only while worn there. Each identifier path
     * ends in the slot's serialized name, so every slot gets its own modifier ids. Knockback
     * resistance is a fixed 0.2 per piece, 0.8 for a full set.
     */
    private static ItemAttributeModifiers createArmorModifiers(
            EquipmentSlotGroup slotGroup,
            double armorPoints,
            double toughness
    ) {
        return ItemAttributeModifiers.builder()
                .add(Attributes.ARMOR,
                        new AttributeModifier(
                                Identifier.fromNamespaceAndPath("minecraft", "armor." + slotGroup.getSerializedName()),
                                armorPoints,
                                AttributeModifier.Operation.ADD_VALUE
                        ),
                        slotGroup
                )
                .add(Attributes.ARMOR_TOUGHNESS,
                        new AttributeModifier(
                                Identifier.fromNamespaceAndPath("minecraft", "armor_toughness." + slotGroup.getSerializedName()),
                                toughness,
                                AttributeModifier.Operation.ADD_VALUE
                        ),
                        slotGroup
                )
                .add(Attributes.KNOCKBACK_RESISTANCE,
                        new AttributeModifier(
                                Identifier.fromNamespaceAndPath("minecraft", "armor_knockback_resistance." + slotGroup.getSerializedName()),
                                0.2,
                                AttributeModifier.Operation.ADD_VALUE
                        ),
                        slotGroup
                )
                .build();
    }

    /**
     * Returns an identifier under MOD_ID, e.g. id("x") gives netherite-extended:x.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
