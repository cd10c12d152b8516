// Stand-in for Minecraft's AbstractWidget: a message. Nothing is drawn, so no position is kept.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    private final Component message;

    protected AbstractWidget(Component message) {
        this.message = message;
    }

    public void setPosition(int x, int y) { }
    public Component getMessage() { return message; }
}
