// Stand-in for the host's class, not the game: the game window, in GUI-scaled pixels.
package com.mojang.blaze3d.platform;

public class Window {
    public int width = 427;
    public int height = 240;

    /**
     * Size is a settable field here; Minecraft derives it from framebuffer and GUI scale.
     */
    public int m_85445_() {
        return width;
    }

    public int m_85446_() {
        return height;
    }
}
