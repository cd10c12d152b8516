// Stand-in for the game's main class: it runs the loader's start, then prints the netherite armour.
package net.minecraft.client.main;

import net.fabricmc.loader.impl.launch.knot.Knot;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class Main {
    public static void main(String[] args) {
        // Unlike Minecraft's Main, no game starts; only the loader start and a printout run.
        Knot.start();
        for (Item item : new Item[] {Items.NETHERITE_HELMET, Items.NETHERITE_CHESTPLATE, Items.NETHERITE_LEGGINGS,
                Items.NETHERITE_BOOTS}) {
            System.out.println(item + ": max durability " + item.components().get(DataComponents.MAX_DAMAGE));
            item.components().get(DataComponents.ATTRIBUTE_MODIFIERS).modifiers().forEach(e -> System.out.println(
                    "  " + e.attribute().value().id() + " " + e.modifier().amount() + " " + e.slot().getSerializedName()));
        }
    }
}
