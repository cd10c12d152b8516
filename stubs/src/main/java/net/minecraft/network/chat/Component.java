// Stand-in for Minecraft's Component: a text with a style.
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;

/**
 * Text and style only; Minecraft's adds siblings.
 */
public record Component(String text, Style style) {
    public static Component literal(String text) { return new Component(text, Style.EMPTY); }
    public static Component empty() { return literal(""); }
    public Component withStyle(UnaryOperator<Style> change) { return new Component(text, change.apply(style)); }
    public String getString() { return text; }
}
