/*
 * Cancels fog rendering while the disableFog config is on, and on each render tick trims the
 * particle engine's per-layer lists, read by reflection, once their combined size passes 1500. The
 * field is resolved once at class load; if that fails, only trimming is disabled.
 */
package com.welsanix.system;

import com.welsanix.config.SmartConfig;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "welsanix", value = Dist.CLIENT)
public class ParticleFogLimiter {
    private static final int MAX_PARTICLES = 1500;
    /**
     * Stays null if the lookup fails, making onRenderTick return at once.
     */
    private static Field particlesField;

    static {
        try {
            particlesField = ParticleEngine.class.getDeclaredField("particles");
            particlesField.setAccessible(true);
        } catch (Exception e) {
            System.err.println("[SmartCull+] Could not access ParticleEngine.particles: " + e);
        }
    }

    /**
     * Empty; calling it loads the class so the static initializer runs.
     */
    public static void init() {}

    @SubscribeEvent
    public static void onRenderFog(ViewportEvent.RenderFog event) {
        // Read from config on every call, so toggling disableFog takes effect without a restart.
        if (!SmartConfig.CLIENT.disableFog.get()) return;
        event.setCanceled(true);
    }

    @SubscribeEvent
    @SuppressWarnings("unchecked")
    public static void onRenderTick(TickEvent.RenderTickEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        ParticleEngine engine = mc.f_91061_;
        if (engine == null || particlesField == null) return;

        try {
            Map<?, List<?>> particles = (Map<?, List<?>>) particlesField.get(engine);
            int total = particles.values().stream().mapToInt(List::size).sum();
            if (total > MAX_PARTICLES) {
                // Split the budget evenly across render layers, dropping the oldest particles first
                int targetPerLayer = MAX_PARTICLES / Math.max(1, particles.size());
                particles.forEach((layer, list) -> {
                    while (list.size() > targetPerLayer) {
                        list.remove(0);
                    }
                });
            }
        } catch (Exception ex) {
            // Any exception abandons trimming for this frame only; the next render tick tries
            // again.
            System.err.println("[SmartCull+] Particle limiter error: " + ex);
        }
    }
}
