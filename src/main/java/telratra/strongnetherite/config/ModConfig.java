/*
 * Holds the four netherite armor durabilities as mutable public fields, each starting at its
 * DEFAULT_ constant; ConfigScreen also uses these constants as reset values and parse fallbacks.
 */
package telratra.strongnetherite.config;

public class ModConfig {
    // Default netherite durabilities
    public static final int DEFAULT_HELMET_DURABILITY = 814;
    public static final int DEFAULT_CHESTPLATE_DURABILITY = 1184;
    public static final int DEFAULT_LEGGINGS_DURABILITY = 1110;
    public static final int DEFAULT_BOOTS_DURABILITY = 962;

    public int netheriteHelmetDurability = DEFAULT_HELMET_DURABILITY;
    public int netheriteChestplateDurability = DEFAULT_CHESTPLATE_DURABILITY;
    public int netheriteLegginsDurability = DEFAULT_LEGGINGS_DURABILITY;
    public int netheriteBootsDurability = DEFAULT_BOOTS_DURABILITY;
}
