/*
 * Registers a settings key mapping during mod loading. On each key input event on the Forge bus,
 * it opens a new ConfigScreen when that mapping reports true from m_90859_.
 */
package com.welsanix.client;

import com.welsanix.WelsaNix;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = WelsaNix.MODID)
public class KeyBindings {
    // 298 is the GLFW key code for F9
    public static final KeyMapping OPEN_SETTINGS = new KeyMapping(
            "Open SmartCull+ Settings", 298, "SmartCull+");

    // RegisterKeyMappingsEvent is posted on the mod bus only.
    @Mod.EventBusSubscriber(value = Dist.CLIENT, modid = WelsaNix.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModBus {
        @SubscribeEvent
        public static void registerKeys(RegisterKeyMappingsEvent event) {
            event.register(OPEN_SETTINGS);
        }
    }

    @SubscribeEvent
    public static void onKey(InputEvent.Key event) {
        Minecraft mc = Minecraft.m_91087_();
        if (OPEN_SETTINGS.m_90859_()) {
            mc.m_91152_(new ConfigScreen());
        }
    }
}
