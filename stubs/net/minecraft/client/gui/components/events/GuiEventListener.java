// Stand-in for the host's class, not the game: what screens hold.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
}
