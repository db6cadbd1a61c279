// Stand-in for the host's class, not the game: a ray from one point to another.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
    final Vec3 from, to;

    public enum Block { COLLIDER }

    public enum Fluid { NONE }

    /**
     * Block, fluid and entity are dropped here; Minecraft uses them in the ray test.
     */
    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
        this.from = from;
        this.to = to;
    }
}
