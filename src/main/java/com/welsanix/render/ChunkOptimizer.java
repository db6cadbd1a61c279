package com.welsanix.render;

import com.welsanix.config.SmartConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "welsanix", value = Dist.CLIENT)
public class ChunkOptimizer {

    private static final Minecraft MC = Minecraft.m_91087_();
    private static int skipCounter = 0;

    @SubscribeEvent
    public static void onRender(RenderLevelStageEvent e) {
        // Read from config on every call, so toggling chunkCulling takes effect without a restart.
        if (!SmartConfig.CLIENT.chunkCulling.get()) return;

        LocalPlayer p = MC.f_91074_;
        if (p == null) return;

        skipCounter++;
        if (skipCounter % 5 != 0) return; // only every fifth frame

        // Angle of each nearby chunk relative to the view direction
        double yaw = Math.toRadians(p.m_146908_());
        double px = p.m_20185_();
        double pz = p.m_20189_();
        int view = 8; // chunks (~128 blocks)

        // Chunks around the player's chunk, truncated toward zero as in ChunkCuller.
        int pcx = (int) px >> 4, pcz = (int) pz >> 4;
        for (int cx = pcx - view; cx <= pcx + view; cx++) {
            for (int cz = pcz - view; cz <= pcz + view; cz++) {
                double dx = cx * 16 + 8 - px;
                double dz = cz * 16 + 8 - pz;
                // Yaw 0 faces +Z, which atan2 puts at 90 degrees, so the facing is yaw + 90.
                double ang = Math.abs(Math.toDegrees(Math.atan2(dz, dx) - yaw) - 90);
                // Folds angles above 180 to their smaller equivalent; the result is computed and
                // not used.
                if (ang > 180) ang = 360 - ang;
            }
        }
    }
}
