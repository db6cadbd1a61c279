// Stand-in for the host's class, not the game: a mod's config and its kinds.
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type { COMMON, CLIENT, SERVER }
}
