// Stand-in for the host's class, not the game: draws into a list that can be read back.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {
    // A line each: the text, where and in which colour.
    public final List<String> drawn = new ArrayList<>();

    public int m_280056_(Font font, String text, int x, int y, int colour, boolean shadow) {
        drawn.add(text + " @" + x + "," + y + " #" + Integer.toHexString(colour));
        return x + font.m_92895_(text);
    }
}
