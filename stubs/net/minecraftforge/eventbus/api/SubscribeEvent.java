// Stand-in for the host's class, not the game: marks an event handler.
package net.minecraftforge.eventbus.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Unlike Forge's, this has no priority or receiveCanceled settings.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface SubscribeEvent {
}
