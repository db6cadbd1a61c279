// Stand-in for the host's class, not the game: the ESC menu with its plain buttons.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class PauseScreen extends Screen {
    /**
     * The game's pause menu has more buttons, such as Advancements, Statistics and Open to LAN.
     */
    private static final String[] LABELS = {"Back to Game", "Options...", "Mods", "Save and Quit to Title"};

    public PauseScreen() {
        super(Component.m_237113_("Game Menu"));
    }

    @Override
    protected void m_7856_() {
        for (int i = 0; i < LABELS.length; i++) {
            Button.OnPress press = i == 0 ? b -> Minecraft.m_91087_().m_91152_(null) : b -> {};
            m_142416_(Button.m_253074_(Component.m_237113_(LABELS[i]), press)
                    .m_252987_(f_96543_ / 2 - 102, f_96544_ / 4 + 24 * (i + 1) - 16, 204, 20).m_253136_());
        }
    }
}
