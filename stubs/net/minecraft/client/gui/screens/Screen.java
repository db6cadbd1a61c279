// Stand-in for the host's class, not the game: a screen that holds widgets.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public class Screen {
    private final List<GuiEventListener> children = new ArrayList<>();
    public int f_96543_;
    public int f_96544_;

    /**
     * The title is dropped here; Minecraft's Screen keeps it.
     */
    protected Screen(Component title) {
    }

    protected void m_7856_() {
    }

    public <T extends GuiEventListener> T m_142416_(T widget) {
        children.add(widget);
        return widget;
    }

    public List<GuiEventListener> children() {
        return children;
    }

    // Opening the screen sizes it and builds its widgets anew.
    public void init(int width, int height) {
        f_96543_ = width;
        f_96544_ = height;
        children.clear();
        m_7856_();
    }
}
