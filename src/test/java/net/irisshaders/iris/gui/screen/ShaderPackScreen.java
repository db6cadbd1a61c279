package net.irisshaders.iris.gui.screen;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

// The test's own small screen under the name that the Oculus / Iris shader pack screen has.
public class ShaderPackScreen extends Screen {
    public static boolean broken;
    public final Screen parent;

    public ShaderPackScreen(Screen parent) {
        super(Component.m_237113_("Shader Packs"));
        // While broken is set, construction throws before parent is assigned, so no instance ever
        // exists.
        if (broken) throw new IllegalStateException("broken");
        this.parent = parent;
    }
}
