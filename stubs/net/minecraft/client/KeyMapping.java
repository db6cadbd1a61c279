// Stand-in for the host's class, not the game: a key binding with its queued presses.
package net.minecraft.client;

public class KeyMapping {
    public final int key;
    private int clicks;

    /**
     * Name and category are dropped here; Minecraft's KeyMapping keeps them.
     */
    public KeyMapping(String name, int key, String category) {
        this.key = key;
    }

    public boolean m_90859_() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }

    public void press() {
        clicks++;
    }
}
