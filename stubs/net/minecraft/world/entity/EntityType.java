// Stand-in for the host's class, not the game: an entity's kind and size.
package net.minecraft.world.entity;

public class EntityType {
    private final String path;
    final float width, height;

    public EntityType(String path, float width, float height) {
        this.path = path;
        this.width = width;
        this.height = height;
    }

    public String m_147048_() {
        return path;
    }
}
