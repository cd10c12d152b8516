// Stand-in for Minecraft's DataComponentMap: an item's components by type.
package net.minecraft.core.component;

import java.util.HashMap;
import java.util.Map;

public final class DataComponentMap {
    private final Map<DataComponentType<?>, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) { return (T) values.get(type); }
    public static Builder builder() { return new Builder(new DataComponentMap()); }

    /** Writes to the map it was made for: the loader's start hands MODIFY an item's own. */
    public record Builder(DataComponentMap map) {
        public <T> Builder set(DataComponentType<T> type, T value) {
            map.values.put(type, value);
            return this;
        }

        public DataComponentMap build() { return map; }
    }
}
