// Stand-in for the host's class, not the game: a screen's events; Init.Post comes after its init.
package net.minecraftforge.client.event;

import java.util.List;

import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Event;

public class ScreenEvent extends Event {
    private final Screen screen;

    public ScreenEvent(Screen screen) {
        this.screen = screen;
    }

    public Screen getScreen() {
        return screen;
    }

    public static class Init extends ScreenEvent {
        public Init(Screen screen) {
            super(screen);
        }

        public List<GuiEventListener> getListenersList() {
            return getScreen().children();
        }

        /**
         * Here the listener joins only children(), while Forge also adds it to the screen's
         * renderables when it can be drawn.
         */
        public void addListener(GuiEventListener listener) {
            getScreen().children().add(listener);
        }

        public void removeListener(GuiEventListener listener) {
            getScreen().children().remove(listener);
        }

        public static class Post extends Init {
            public Post(Screen screen) {
                super(screen);
            }
        }
    }
}
