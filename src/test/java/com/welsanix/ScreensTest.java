/*
 * The screens are opened through the stub's m_91152_, which rebuilds their buttons and posts
 * Init.Post for the mod's handlers. Buttons are then found by label and pressed, and the tests
 * check their bounds in the 427 x 240 window or the chat line the press added. pressAuroraShaders
 * reloads the mod between its phases, so each phase sees a different set of installed mods.
 */
package com.welsanix;

import static com.welsanix.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.aurorashaders.client.AuroraShaderScreen;
import com.welsanix.client.ConfigScreen;
import net.irisshaders.iris.gui.screen.ShaderPackScreen;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import org.junit.jupiter.api.Test;

// The screens the host opens, and their buttons pressed.
class ScreensTest {
    /**
     * index counts only buttons with that label, in children order; asking past the last one
     * throws IndexOutOfBoundsException.
     */
    private static Button button(String label, int index) {
        return MC.screen.children().stream().map(Button.class::cast)
                .filter(b -> b.m_6035_().getString().equals(label)).toList().get(index);
    }

    private static String bounds(Button b) {
        return b.m_252754_() + "," + b.m_252907_() + " " + b.m_5711_() + "x" + b.m_93694_();
    }

    private static String lastChat() {
        List<String> chat = MC.f_91074_.chat;
        return chat.get(chat.size() - 1);
    }

    // Presses the index-th Shaders button of the screen: without Aurora, with it and its screen
    // failing, then with it working; returns the parent that Aurora's screen was given.
    private static Screen pressAuroraShaders(Screen screen, int index) throws Exception {
        load(null);
        // load resets the screen to null, so each phase reopens the screen, which clears and
        // rebuilds its buttons.
        MC.m_91152_(screen);
        button("Shaders", index).press();
        assertEquals("Aurora Shaders not installed.", lastChat());
        load(null, "aurorashaders");
        // broken makes the constructor throw. The chat line checked below shows the press catches
        // it. broken is reset right after, so the last phase opens normally.
        AuroraShaderScreen.broken = true;
        MC.m_91152_(screen);
        button("Shaders", index).press();
        AuroraShaderScreen.broken = false;
        assertEquals("Failed to open Aurora Shader Menu.", lastChat());
        MC.m_91152_(screen);
        button("Shaders", index).press();
        // The cast fails with ClassCastException if the press did not open Aurora's screen.
        return ((AuroraShaderScreen) MC.screen).parent;
    }

    @Test
    void f9OpensTheSettingsScreenWhoseDoneCloses() throws Exception {
        load(null);
        MC.pressKey(298);
        assertInstanceOf(ConfigScreen.class, MC.screen);
        // 427 x 240: centred, 40 px apart.
        assertEquals("138,110 150x20", bounds(button("Shaders", 0)));
        assertEquals("138,150 150x20", bounds(button("Done", 0)));
        button("Done", 0).press();
        assertNull(MC.screen);
    }

    @Test
    void settingsShadersOpensAuroraOverTheSettingsScreen() throws Exception {
        Screen settings = new ConfigScreen();
        assertSame(settings, pressAuroraShaders(settings, 0));
    }

    // The pause menu's handlers run in class-name order: MenuButtonInjector's Shaders comes first.
    @Test
    void pauseMenuModsBecomesAuroraShaders() throws Exception {
        Screen pause = new PauseScreen();
        assertSame(pause, pressAuroraShaders(pause, 1));
        MC.m_91152_(pause);
        // These are the bounds of the stub's Mods slot at i = 2: x = 427 / 2 - 102 = 111, y = 240
        // / 4 + 24 * 3 - 16 = 116.
        assertEquals("111,116 204x20", bounds(button("Shaders", 1)));
        assertThrows(IndexOutOfBoundsException.class, () -> button("Mods", 0));
    }

    @Test
    void pauseMenuShadersOpensTheShaderPackScreen() throws Exception {
        load(null);
        Screen pause = new PauseScreen();
        MC.m_91152_(pause);
        Button shaders = button("Shaders", 0);
        assertEquals("113,180 200x20", bounds(shaders));
        shaders.press();
        assertEquals("No shader mod detected. Install Oculus (Forge) or Iris (Fabric).", lastChat());
        for (String mod : List.of("oculus", "iris")) {
            load(null, mod);
            // The same button, built before any reload, changes what it does after a reload, so
            // the installed mods are checked when it is pressed.
            shaders.press();
            assertSame(pause, ((ShaderPackScreen) MC.screen).parent);
        }
        // iris, the last mod loaded in the loop, is still installed here.
        ShaderPackScreen.broken = true;
        shaders.press();
        ShaderPackScreen.broken = false;
        assertEquals("Unable to open shader menu.", lastChat());
    }

    static class ModdedVideoSettingsScreen extends Screen {
        ModdedVideoSettingsScreen() {
            super(Component.m_237113_("Video Settings"));
        }

        @Override
        protected void m_7856_() {
            for (String label : List.of("Shaders...", "Done", "Shaders..."))
                m_142416_(Button.m_253074_(Component.m_237113_(label), b -> {}).m_253136_());
        }
    }

    @Test
    void videoSettingsLoseEveryShadersButton() throws Exception {
        load(null);
        MC.m_91152_(new ModdedVideoSettingsScreen());
        // Both "Shaders..." buttons are gone, not only the first.
        assertEquals(1, MC.screen.children().size());
        assertEquals("Done", ((Button) MC.screen.children().get(0)).m_6035_().getString());
    }
}
