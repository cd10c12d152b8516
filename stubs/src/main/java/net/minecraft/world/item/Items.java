// Stand-in for Minecraft's Items: the netherite armour, with the game's durabilities, and a diamond helmet.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponents;

public final class Items {
    public static final Item NETHERITE_HELMET = armor("netherite_helmet", 407);
    public static final Item NETHERITE_CHESTPLATE = armor("netherite_chestplate", 592);
    public static final Item NETHERITE_LEGGINGS = armor("netherite_leggings", 555);
    public static final Item NETHERITE_BOOTS = armor("netherite_boots", 481);
    public static final Item DIAMOND_HELMET = armor("diamond_helmet", 363);

    /**
     * Sets only max damage, so these items carry no armour or toughness modifiers, unlike
     * Minecraft's.
     */
    private static Item armor(String name, int durability) {
        return new Item(name, DataComponentMap.builder().set(DataComponents.MAX_DAMAGE, durability).build());
    }
}
