// Stand-in for the host's class, not the game: finds the mods on the class path and loads them as Forge does.
package net.minecraftforge.fml;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.fml.common.Mod;

public class ModLoader {
    public static final EventBus FORGE_BUS = new EventBus();
    public static final EventBus MOD_BUS = new EventBus();

    // Each folder on the class path with a META-INF/mods.toml holds mods: their ids are listed,
    // their @Mod classes constructed, and their client handler classes registered on their bus.
    public static void loadMods() throws Exception {
        ModList.get().ids.clear();
        FORGE_BUS.clear();
        MOD_BUS.clear();
        Minecraft.m_91087_().f_91066_.keyMappings.clear();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<Class<?>> classes = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            List<Config> mods = new TomlParser().parse(url).get("mods");
            mods.forEach(m -> ModList.get().ids.add(m.get("modId")));
            Path root = Path.of(url.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class")).sorted()::iterator) {
                    String name = root.relativize(f).toString().replace(File.separatorChar, '.');
                    classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
                }
            }
        }
        for (Class<?> c : classes) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod == null) continue;
            ModLoadingContext.activeMod = mod.value();
            c.getConstructor().newInstance();
        }
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
            // The modid is ignored in this stub, so each client subscriber lands on the one shared
            // bus, while Forge only subscribes a class for the mod it names.
            if (s != null && Arrays.asList(s.value()).contains(Dist.CLIENT))
                (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : FORGE_BUS).register(c);
        }
        MOD_BUS.post(new RegisterKeyMappingsEvent(Minecraft.m_91087_().f_91066_));
    }
}
