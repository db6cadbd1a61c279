/*
 * Adds a "Shaders" button to the client pause screen that opens a shader pack screen by reflection
 * when a mod with id oculus or iris is loaded. Otherwise, or if that fails, it sends a message
 * through mc.f_91074_ when it is non-null.
 */
package com.welsanix.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "welsanix", value = Dist.CLIENT)
public class MenuButtonInjector {

    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        Screen screen = event.getScreen();
        // Only pause screens get the button.
        if (!(screen instanceof PauseScreen)) return;

        // Example: with f_96543_ = 320 and f_96544_ = 240, the 200 by 20 button sits at x = 60, y
        // = 180.
        int x = screen.f_96543_ / 2 - 100;
        int y = screen.f_96544_ / 4 + 120;

        Button shadersButton = Button.m_253074_(Component.m_237113_("Shaders"), button -> {
            openShaderMenu(screen);
        })
        .m_252987_(x, y, 200, 20)
        .m_253136_();

        event.addListener(shadersButton);
    }

    private static void openShaderMenu(Screen parent) {
        Minecraft mc = Minecraft.m_91087_();
        try {
            boolean hasOculus = ModList.get().isLoaded("oculus");
            boolean hasIris = ModList.get().isLoaded("iris");

            if (hasOculus || hasIris) {
                // Load the shader pack screen reflectively so there is no hard dependency on the shader mod
                Class<?> guiClass = Class.forName("net.irisshaders.iris.gui.screen.ShaderPackScreen");
                // The pause screen becomes the new screen's parent through its single-Screen
                // constructor.
                Screen gui = (Screen) guiClass.getConstructor(Screen.class).newInstance(parent);
                mc.m_91152_(gui);
                return;
            }

            if (mc.f_91074_ != null) {
                mc.f_91074_.m_213846_(Component.m_237113_("No shader mod detected. Install Oculus (Forge) or Iris (Fabric)."));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            if (mc.f_91074_ != null) {
                mc.f_91074_.m_213846_(Component.m_237113_("Unable to open shader menu."));
            }
        }
    }
}
