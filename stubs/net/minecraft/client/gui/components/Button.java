// Stand-in for the host's class, not the game: a button made by its builder, that can be pressed.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public class Button implements GuiEventListener {
    /**
     * Label, position and size stay as the builder set them; this stub has no setters, unlike the
     * game's widget.
     */
    private final Builder b;

    private Button(Builder b) {
        this.b = b;
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public static Builder m_253074_(Component label, OnPress onPress) {
        return new Builder(label, onPress);
    }

    public Component m_6035_() {
        return b.label;
    }

    public int m_252754_() {
        return b.x;
    }

    public int m_252907_() {
        return b.y;
    }

    public int m_5711_() {
        return b.width;
    }

    public int m_93694_() {
        return b.height;
    }

    public void press() {
        b.onPress.onPress(this);
    }

    public static class Builder {
        private final Component label;
        private final OnPress onPress;
        private int x, y, width = 150, height = 20;

        private Builder(Component label, OnPress onPress) {
            this.label = label;
            this.onPress = onPress;
        }

        public Builder m_252987_(int x, int y, int width, int height) {
            return m_252794_(x, y).m_253046_(width, height);
        }

        public Builder m_252794_(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public Builder m_253046_(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Button m_253136_() {
            return new Button(this);
        }
    }
}
