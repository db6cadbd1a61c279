/*
 * After a GUI overlay renders, draws a fixed red label near the bottom-right corner. It only does
 * so while the f_92063_ flag of mc.f_91066_ is set.
 */
package com.welsanix.gui;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "welsanix", value = Dist.CLIENT)
public class OverlayHUD {

    public static void init() {}

    @SubscribeEvent
    public static void onOverlay(RenderGuiOverlayEvent.Post e) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91066_.f_92063_) {
            String msg = "SmartCull+ [Chunks, Entities, Memory, Fog]";
            int w = mc.m_91268_().m_85445_();
            int h = mc.m_91268_().m_85446_();
            // Right-aligned with a 5-pixel margin. On a 480-wide window with a 200-wide label, x
            // is 480 - 200 - 5 = 275. y is 12 above the bottom.
            e.getGuiGraphics().m_280056_(
                    mc.f_91062_,
                    msg,
                    w - mc.f_91062_.m_92895_(msg) - 5,
                    h - 12,
                    0xFF5555,
                    false
            );
        }
    }
}
