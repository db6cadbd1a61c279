// Stand-in for the host's class, not the game: the viewport's events; a cancelled fog event draws no fog.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ViewportEvent extends Event {
    public static class RenderFog extends ViewportEvent {
    }
}
