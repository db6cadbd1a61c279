// Stand-in for the host's class, not the game: the player, whose chat can be read back.
package net.minecraft.client.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class LocalPlayer extends Entity {
    public final List<String> chat = new ArrayList<>();

    public LocalPlayer(double x, double y, double z) {
        super(new EntityType("player", 0.6f, 1.8f), x, y, z);
    }

    public void m_213846_(Component message) {
        chat.add(message.getString());
    }

    /**
     * actionBar is ignored here; Minecraft shows such text above the hotbar, not in chat.
     */
    public void m_5661_(Component message, boolean actionBar) {
        chat.add(message.getString());
    }
}
