// Stand-in for the host's class, not the game: the ids of the mods the host found.
package net.minecraftforge.fml;

import java.util.HashSet;
import java.util.Set;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    final Set<String> ids = new HashSet<>();

    public static ModList get() {
        return INSTANCE;
    }

    /**
     * Unlike Forge, minecraft and forge count as loaded only if a mods.toml lists them.
     */
    public boolean isLoaded(String id) {
        return ids.contains(id);
    }
}
