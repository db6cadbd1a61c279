/*
 * Slows the client by sleeping its thread during client ticks whenever
 * Minecraft.m_91087_().m_91302_() returns false.
 */
package com.welsanix.system;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "welsanix", value = Dist.CLIENT)
public class FrameLimiter {
    @SubscribeEvent
    public static void onTick(TickEvent.ClientTickEvent e) {
        // Throttle the client while its window is not active
        if (!Minecraft.m_91087_().m_91302_()) {
            // Runs for both START and END phases, so each such tick sleeps about 50 ms; interrupts
            // are ignored.
            try { Thread.sleep(25); } catch (InterruptedException ignored) {}
        }
    }
}
