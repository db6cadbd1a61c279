/*
 * Runs on every third AFTER_SOLID_BLOCKS render stage and scans chunk centres within 128 blocks of
 * the player. Chunks in front of the facing are stored in recentlyVisible. Chunks behind it that
 * were never stored are only counted. Stored chunks farther than 144 blocks are pruned
 * periodically, and the count is printed now and then.
 */
package com.welsanix.render;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Vector3d;

@Mod.EventBusSubscriber(modid = "welsanix", value = Dist.CLIENT)
public class ChunkCuller {
    private static final Minecraft MC = Minecraft.m_91087_();
    private static final Set<Long> recentlyVisible = new HashSet<>();
    private static final int VIEW_DISTANCE_CHUNKS = 8; // ~128 blocks
    private static final int VIEW_CONE_DEGREES = 180;
    private static final int VISIBILITY_FRAMES = 10;
    private static long frameCounter = 0;

    public static void init() {
    }

    @SubscribeEvent
    public static void onRenderWorld(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_SOLID_BLOCKS) return;

        LocalPlayer p = MC.f_91074_;
        if (p == null || MC.f_91073_ == null) return;

        frameCounter++;
        // Counts filtered frames, so VISIBILITY_FRAMES and the 60 check are in frames too.
        if (frameCounter % 3 != 0) return; // only every third frame

        double yaw = Math.toRadians(p.m_146908_());
        // Horizontal facing from yaw: yaw 0 gives (0, 0, 1), facing +Z, and yaw 90 gives (-1, 0,
        // 0).
        Vector3d forward = new Vector3d(-Math.sin(yaw), 0, Math.cos(yaw));

        int playerChunkX = (int) p.m_20185_() >> 4;
        int playerChunkZ = (int) p.m_20189_() >> 4;

        int culled = 0;

        // Loop through nearby chunks
        for (int cx = playerChunkX - VIEW_DISTANCE_CHUNKS; cx <= playerChunkX + VIEW_DISTANCE_CHUNKS; cx++) {
            for (int cz = playerChunkZ - VIEW_DISTANCE_CHUNKS; cz <= playerChunkZ + VIEW_DISTANCE_CHUNKS; cz++) {
                double dx = cx * 16 + 8 - p.m_20185_();
                double dz = cz * 16 + 8 - p.m_20189_();
                double distSq = dx * dx + dz * dz;
                double maxDist = (VIEW_DISTANCE_CHUNKS * 16);
                if (distSq > maxDist * maxDist) continue; // too far

                // Check angular direction
                double angle = Math.toDegrees(Math.atan2(dz, dx) - Math.atan2(forward.z, forward.x));
                // Folds the difference into 0..180. A raw -270 becomes |270 - 180| = 90, and a raw
                // 350 becomes |170 - 180| = 10.
                angle = Math.abs((angle + 540) % 360 - 180);
                // Packs cx into the high 32 bits and cz into the low 32 bits, masked so its sign
                // doesn't spread. For cx = 1, cz = -1 this gives 0x00000001FFFFFFFF, which the
                // prune loop unpacks back to 1 and -1.
                long key = ((long) cx << 32) | (cz & 0xffffffffL);

                // VIEW_CONE_DEGREES / 2.0 is 90, so only chunks more than 90 degrees off the
                // facing count as behind.
                if (angle > VIEW_CONE_DEGREES / 2.0) {
                    // Chunk is behind player, count as culled
                    if (!recentlyVisible.contains(key)) culled++;
                } else {
                    recentlyVisible.add(key);
                }
            }
        }

        // Forget remembered chunks that are now far away
        if (frameCounter % VISIBILITY_FRAMES == 0) {
            Iterator<Long> it = recentlyVisible.iterator();
            while (it.hasNext()) {
                long key = it.next();
                int cx = (int) (key >> 32);
                int cz = (int) key;
                double dx = cx * 16 + 8 - p.m_20185_();
                double dz = cz * 16 + 8 - p.m_20189_();
                double distSq = dx * dx + dz * dz;
                if (distSq > (144 * 144)) it.remove();
            }
        }

        if (culled > 0 && frameCounter % 60 == 0)
            System.out.printf("[SmartCull+] Culled ~%d chunks this frame%n", culled);
    }
}
