// Stand-in for the host's class, not the game: an entity with a place, a facing, a size and flags.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final EntityType type;
    public Vec3 position;
    // Degrees: 0 faces +Z, 90 faces -X.
    public float yaw;
    public Entity vehicle;
    public boolean invisible;
    // No physics.
    public boolean f_19794_;

    public Entity(EntityType type, double x, double y, double z) {
        this.type = type;
        this.position = new Vec3(x, y, z);
    }

    public double m_20185_() {
        return position.f_82479_;
    }

    public double m_20186_() {
        return position.f_82480_;
    }

    public double m_20189_() {
        return position.f_82481_;
    }

    public Vec3 m_20182_() {
        return position;
    }

    public float m_146908_() {
        return yaw;
    }

    public AABB m_20191_() {
        double r = type.width / 2;
        return new AABB(m_20185_() - r, m_20186_(), m_20189_() - r, m_20185_() + r, m_20186_() + type.height, m_20189_() + r);
    }

    /**
     * The partial tick is ignored in this stub, which reads the current position, unlike
     * Minecraft, which interpolates from the previous tick's position.
     */
    public Vec3 m_20299_(float partialTick) {
        return new Vec3(m_20185_(), m_20227_(0.85), m_20189_());
    }

    public double m_20227_(double scale) {
        return m_20186_() + type.height * scale;
    }

    public boolean m_20365_(Entity other) {
        return vehicle != null && vehicle == other.vehicle;
    }

    public EntityType m_6095_() {
        return type;
    }

    public boolean m_20145_() {
        return invisible;
    }

    public void m_6842_(boolean invisible) {
        this.invisible = invisible;
    }
}
