// Stand-in for Minecraft's Style.
package net.minecraft.network.chat;

/**
 * Bold only; Minecraft's has more.
 */
public record Style(boolean bold) {
    public static final Style EMPTY = new Style(false);

    public Style withBold(Boolean bold) { return new Style(bold); }
}
