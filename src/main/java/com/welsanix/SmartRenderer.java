/*
 * Scans the chunks around the local player that lie within 90 degrees of the player's facing and,
 * for each block column in them, reads the top heightmap block and the states of its six face
 * neighbours. optimize picks chunks from position and yaw and passes each chunk coordinate to
 * cullHiddenFaces, and no state is kept between calls.
 */
package com.welsanix;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

public class SmartRenderer {

    public static void optimize(Level level, LocalPlayer player) {
        if (level == null || player == null) return;

        Vec3 playerPos = player.m_20182_();
        float playerYaw = player.m_146908_();
        double renderDistance = Minecraft.m_91087_().f_91066_.m_231984_().m_231551_() * 16.0;

        // The cast truncates before the shift, which then divides by 16, so x = 37.9 gives 37 >> 4
        // = 2.
        int playerChunkX = (int) playerPos.f_82479_ >> 4;
        int playerChunkZ = (int) playerPos.f_82481_ >> 4;

        // A fixed 17 by 17 square of 289 chunks, eight chunks (128 blocks) each side of the
        // player's chunk.
        for (int cx = playerChunkX - 8; cx <= playerChunkX + 8; cx++) {
            for (int cz = playerChunkZ - 8; cz <= playerChunkZ + 8; cz++) {
                // Chunk 2 spans blocks 32 to 47, so its centre is 40.
                double chunkCenterX = cx * 16 + 8;
                double chunkCenterZ = cz * 16 + 8;
                
                double dx = chunkCenterX - playerPos.f_82479_;
                double dz = chunkCenterZ - playerPos.f_82481_;
                double angleToChunk = Math.toDegrees(Math.atan2(dz, dx));
                // Yaw 0 faces +Z, which atan2 puts at 90 degrees, so the facing is yaw + 90.
                double diff = Math.abs(Mth.m_14175_(angleToChunk - playerYaw - 90));

                // Если чанк вне зоны видимости (90 градусов в стороны), пропускаем обработку
                if (diff > 90) continue;

                // Reached only when the chunk centre is within 90 degrees either side of the
                // facing, a half-plane in front of the player.
                cullHiddenFaces(level, cx, cz);
            }
        }
    }

    private static void cullHiddenFaces(Level level, int chunkX, int chunkZ) {
        // Shifting by 4 multiplies by 16, giving the chunk's first block column.
        int xStart = chunkX << 4;
        int zStart = chunkZ << 4;
        int xEnd = xStart + 15;
        int zEnd = zStart + 15;

        for (int x = xStart; x <= xEnd; x++) {
            for (int z = zStart; z <= zEnd; z++) {
                BlockPos top = level.m_5452_(Heightmap.Types.MOTION_BLOCKING, new BlockPos(x, 0, z));
                BlockState state = level.m_8055_(top);
                
                if (!state.m_60795_()) { 
                    // The six face-adjacent positions of the top block.
                    BlockPos[] neighbors = {top.m_7494_(), top.m_7495_(), top.m_122012_(), top.m_122019_(), top.m_122029_(), top.m_122024_()};
                    for (BlockPos neighbor : neighbors) {
                        BlockState nState = level.m_8055_(neighbor);
                        if (nState.m_60795_()) { }
                    }
                }
            }
        }
    }
}
