package com.welsanix.render;

import com.welsanix.config.SmartConfig;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "welsanix", value = Dist.CLIENT)
public class EntityOptimizer {
    private static final Minecraft MC = Minecraft.m_91087_();
    private static final Queue<Entity> queue = new ArrayDeque<>();
    private static long lastUpdate = 0;
    /**
     * Read from the config once, when the class loads; later config changes only take effect
     * through the FPS adjustment below.
     */
    private static double adaptiveRange = SmartConfig.CLIENT.entityDistance.get();

    @SubscribeEvent
    public static void onRender(RenderLivingEvent.Pre<?, ?> e) {
        if (!SmartConfig.CLIENT.entityCulling.get())
            return;

        LocalPlayer p = MC.f_91074_;
        if (p == null)
            return;

        Entity ent = e.getEntity();

        if (ent == p || ent.m_20365_(p))
            return;

        // Служебные сущности (стойки для брони, item_display, interaction) не рендерим вовсе
        String path = ent.m_6095_().m_147048_();
        // Substring match, so any entity type whose path merely contains one of these words is
        // also hidden, at any distance.
        if (path.contains("armor_stand") || path.contains("item_display") || path.contains("interaction")) {
            e.setCanceled(true);
            return;
        }

        // Раз в секунду подстраиваем дальность под текущий FPS
        long t = System.currentTimeMillis();
        // Adjusts in steps of 8 within 32..256; at 40 FPS from 64 the range drops to 56, then 48,
        // one step per second.
        if (t - lastUpdate > 1000) {
            int fps = MC.m_260875_();
            if (fps < 50)
                adaptiveRange = Math.max(32, adaptiveRange - 8);
            else if (fps > 80)
                adaptiveRange = Math.min(256, adaptiveRange + 8);
            lastUpdate = t;
        }

        double dx = ent.m_20185_() - p.m_20185_(), dz = ent.m_20189_() - p.m_20189_();
        // Horizontal distance only, so height difference never culls; squared on both sides, e.g.
        // range 64 compares against 4096.
        if (dx * dx + dz * dz > adaptiveRange * adaptiveRange) {
            e.setCanceled(true);
            return;
        }

        // The queue holds only the entity being drawn, so the ray test always runs on it.
        if (queue.size() < 20) {
            // On odd game ticks the entity renders without a test and is not queued.
            if (MC.f_91073_.m_46467_() % 2 != 0)
                return;
            queue.add(ent);
            Entity target = queue.poll();
            if (target != null) {
                Vec3 eye = p.m_20299_(1.0f);
                Vec3 to = new Vec3(target.m_20185_(), target.m_20227_(0.5), target.m_20189_());

                // Луч от глаз игрока до середины цели: блок заметно ближе цели значит, что она закрыта
                ClipContext ctx = new ClipContext(eye, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, p);
                BlockHitResult hit = MC.f_91073_.m_45547_(ctx);

                if (hit != null && hit.m_6662_() == HitResult.Type.BLOCK) {
                    double hitD = hit.m_82450_().m_82554_(eye);
                    double entD = to.m_82554_(eye);
                    // The 1-block margin keeps a block right at the target from hiding it.
                    if (hitD < entD - 1.0)
                        e.setCanceled(true);
                }
            }
        }
    }
}
