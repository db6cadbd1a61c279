// Stand-in for the host's class, not the game: the mod being constructed, and where its config is loaded from.
package net.minecraftforge.fml;

import java.nio.file.Path;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    static String activeMod;

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    // The file is config/<modid>-<type>.toml under the working folder.
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        // Loads at once, unlike Forge, which loads later and keeps server configs per world.
        spec.load(Path.of("config", activeMod + "-" + type.name().toLowerCase() + ".toml"));
    }
}
