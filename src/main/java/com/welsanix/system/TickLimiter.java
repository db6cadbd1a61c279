package com.welsanix.system;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "welsanix", value = Dist.CLIENT)
public class TickLimiter {
    // Entities this limiter stopped; only these get the flag cleared, so one whose own logic set
    // it keeps it.
    private static final Set<Entity> stopped = Collections.newSetFromMap(new WeakHashMap<>());

    public static void init() {}

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent e) {
        // Runs once per tick by skipping END.
        if (e.phase != TickEvent.Phase.START) return;
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer p = mc.f_91074_;
        if (mc.f_91073_ == null || p == null) return;
        // Horizontal distance of 64 blocks, squared
        double maxDistSq = 4096.0;
        // The flag is checked on every tick, so entities stopped here that come back within range
        // get it cleared.
        mc.f_91073_.m_104735_().forEach(ent -> {
                    double dx = ent.m_20185_() - p.m_20185_();
                    double dz = ent.m_20189_() - p.m_20189_();
                    // Entities beyond the distance get the no-physics flag, nearer ones given it
                    // here lose it
                    if ((dx*dx + dz*dz) > maxDistSq) {
                        if (!ent.f_19794_) { stopped.add(ent); ent.f_19794_ = true; }
                    } else if (stopped.remove(ent)) ent.f_19794_ = false;
                }

        );
    }
}
