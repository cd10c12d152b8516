// Stand-in for Minecraft's Item: a name and its default components.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentMap;

public class Item {
    private final String name;
    private final DataComponentMap components;

    public Item(String name, DataComponentMap components) {
        this.name = name;
        this.components = components;
    }

    public DataComponentMap components() { return components; }
    @Override
    public String toString() { return name; }
}
