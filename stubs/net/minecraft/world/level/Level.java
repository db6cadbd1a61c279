// Stand-in for the host's class, not the game: a level that holds blocks and answers from them.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Level {
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public long gameTime;

    public long m_46467_() {
        return gameTime;
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, BlockState.AIR);
    }

    // The first free position above the column's top block, or the bottom of the world.
    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        int y = -64;
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            BlockPos b = e.getKey();
            if (b.x() == pos.x() && b.z() == pos.z() && !e.getValue().m_60795_()) y = Math.max(y, b.y() + 1);
        }
        return new BlockPos(pos.x(), y, pos.z());
    }

    // Walks the ray in sixteenth-block steps and stops in the first block that is not air.
    public BlockHitResult m_45547_(ClipContext clip) {
        Vec3 a = clip.from, b = clip.to;
        int steps = (int) Math.ceil(Math.sqrt(a.m_82557_(b)) * 16);
        for (int i = 0; i <= steps; i++) {
            double t = steps == 0 ? 0 : (double) i / steps;
            Vec3 p = new Vec3(a.f_82479_ + (b.f_82479_ - a.f_82479_) * t, a.f_82480_ + (b.f_82480_ - a.f_82480_) * t,
                    a.f_82481_ + (b.f_82481_ - a.f_82481_) * t);
            BlockPos pos = new BlockPos((int) Math.floor(p.f_82479_), (int) Math.floor(p.f_82480_), (int) Math.floor(p.f_82481_));
            if (!m_8055_(pos).m_60795_()) return new BlockHitResult(HitResult.Type.BLOCK, p);
        }
        return new BlockHitResult(HitResult.Type.MISS, b);
    }
}
