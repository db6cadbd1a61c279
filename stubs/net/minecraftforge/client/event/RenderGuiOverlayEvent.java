// Stand-in for the host's class, not the game: the overlay drawn over the level.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.eventbus.api.Event;

public class RenderGuiOverlayEvent extends Event {
    private final GuiGraphics graphics;

    public RenderGuiOverlayEvent(GuiGraphics graphics) {
        this.graphics = graphics;
    }

    public GuiGraphics getGuiGraphics() {
        return graphics;
    }

    public static class Post extends RenderGuiOverlayEvent {
        public Post(GuiGraphics graphics) {
            super(graphics);
        }
    }
}
