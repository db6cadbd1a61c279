package com.aurorashaders.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

// The test's own small screen under the name that Aurora Shaders' screen has.
public class AuroraShaderScreen extends Screen {
    /**
     * Tests set this flag to make the constructor throw, to reach the failure message.
     */
    public static boolean broken;
    public final Screen parent;

    public AuroraShaderScreen(Screen parent) {
        super(Component.m_237113_("Aurora"));
        if (broken) throw new IllegalStateException("broken");
        // The screen to return to; tests check it is the screen the button was pressed on.
        this.parent = parent;
    }
}
