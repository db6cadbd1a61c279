/*
 * Settings screen opened by KeyBindings, with two buttons. "Shaders" builds the Aurora Shaders
 * screen through reflection, with this screen as its parent. "Done" leaves this screen. If Aurora
 * is absent or its screen can't be built, the player gets a chat message instead.
 */
package com.welsanix.client;

import com.welsanix.WelsaNix;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ConfigScreen extends Screen {

    public ConfigScreen() {
        super(Component.m_237113_("SmartCull+ Settings"));
    }

    @Override
    protected void m_7856_() {
        // The button is 150 wide and is shifted left by 75, half its width, from the midpoint of
        // f_96543_. It sits 10 above the midpoint of f_96544_. Done uses the same x and sits 40
        // lower.
        this.m_142416_(
                Button.m_253074_(Component.m_237113_("Shaders"), (btn) -> openAuroraShadersMenu())
                        .m_252794_(this.f_96543_ / 2 - 75, this.f_96544_ / 2 - 10)
                        .m_253046_(150, 20)
                        .m_253136_()
        );

        this.m_142416_(
                Button.m_253074_(Component.m_237113_("Done"), (btn) -> Minecraft.m_91087_().m_91152_(null))
                        .m_252794_(this.f_96543_ / 2 - 75, this.f_96544_ / 2 + 30)
                        .m_253046_(150, 20)
                        .m_253136_()
        );
    }

    private void openAuroraShadersMenu() {
        Minecraft mc = Minecraft.m_91087_();
        if (!WelsaNix.auroraLoaded) {
            mc.f_91074_.m_5661_(Component.m_237113_("Aurora Shaders not installed."), false);
            return;
        }

        try {
            // The class is looked up by name at click time, so this mod needs no compile-time link
            // to Aurora. A missing class, a missing Screen-taking constructor or a constructor
            // error all end in the catch below.
            Class<?> auroraScreenClass = Class.forName("com.aurorashaders.client.AuroraShaderScreen");
            Screen auroraScreen = (Screen) auroraScreenClass.getConstructor(Screen.class).newInstance(this);
            mc.m_91152_(auroraScreen);
        } catch (Exception e) {
            e.printStackTrace();
            mc.f_91074_.m_5661_(Component.m_237113_("Failed to open Aurora Shader Menu."), false);
        }
    }
}
