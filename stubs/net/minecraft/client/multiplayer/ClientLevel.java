// Stand-in for the host's class, not the game: the client's level, with its entities.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class ClientLevel extends Level {
    public final List<Entity> entities = new ArrayList<>();

    public List<Entity> m_45933_(Entity except, AABB box) {
        List<Entity> found = new ArrayList<>();
        for (Entity e : entities)
            if (e != except && e.m_20191_().intersects(box)) found.add(e);
        return found;
    }

    public Iterable<Entity> m_104735_() {
        return entities;
    }
}
