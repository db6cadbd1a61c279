/*
 * Edits two kinds of screen after they finish initialising. In the pause menu, the first button
 * labelled "Mods" is replaced by a "Shaders" button that opens the Aurora Shaders screen through
 * reflection. In any screen whose class name contains VideoSettingsScreen, every "Shaders..."
 * button is removed. Buttons are matched by exact, case-sensitive label text, so a relabelled
 * button is left alone.
 */
package com.welsanix.client;

import com.welsanix.WelsaNix;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = WelsaNix.MODID)
public class MenuInjector {

    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        Screen screen = event.getScreen();
        Minecraft mc = Minecraft.m_91087_();

        // === Replace the "Mods" button in PauseScreen (ESC menu) with a Shaders button ===
        if (screen instanceof PauseScreen) {
            // Walks a copy of the list because the loop removes listeners from the event while
            // iterating.
            List<GuiEventListener> listeners = new ArrayList<>(event.getListenersList());
            for (GuiEventListener widget : listeners) {
                if (widget instanceof Button b && b.m_6035_().getString().equals("Mods")) {
                    event.removeListener(widget);

                    // Same open-or-report logic as ConfigScreen, except the pause screen is passed
                    // as the Aurora screen's parent. Messages go to the player held in f_91074_.
                    Button shaderBtn = Button.m_253074_(Component.m_237113_("Shaders"), (btn) -> {
                                if (WelsaNix.auroraLoaded) {
                                    try {
                                        Class<?> auroraScreenClass = Class.forName("com.aurorashaders.client.AuroraShaderScreen");
                                        Screen auroraScreen = (Screen) auroraScreenClass.getConstructor(Screen.class).newInstance(screen);
                                        mc.m_91152_(auroraScreen);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        mc.f_91074_.m_5661_(Component.m_237113_("Failed to open Aurora Shader Menu."), false);
                                    }
                                } else {
                                    mc.f_91074_.m_5661_(Component.m_237113_("Aurora Shaders not installed."), false);
                                }
                            })
                            .m_252794_(b.m_252754_(), b.m_252907_())
                            .m_253046_(b.m_5711_(), b.m_93694_())
                            .m_253136_();

                    event.addListener(shaderBtn);
                    // Stops at the first match, so only one button is replaced even if several
                    // carry the label.
                    break;
                }
            }
        }

        // === Remove the “Shaders...” button from video settings ===
        if (screen.getClass().getName().contains("VideoSettingsScreen")) {
            List<GuiEventListener> listeners = new ArrayList<>(event.getListenersList());
            for (GuiEventListener widget : listeners) {
                if (widget instanceof Button b && b.m_6035_().getString().equals("Shaders...")) {
                    event.removeListener(widget);
                }
            }
        }
    }
}
