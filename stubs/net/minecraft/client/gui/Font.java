// Stand-in for the host's class, not the game: a font whose glyphs are all 6 px wide.
package net.minecraft.client.gui;

public class Font {
    /**
     * Every character counts 6 px here; Minecraft measures each glyph's own width.
     */
    public int m_92895_(String text) {
        return text.length() * 6;
    }
}
