package com.welsanix;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;

import com.welsanix.example.Example;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.fml.ModLoader;

// The host's part for the tests: loads the mod as the host does, and sets up a scene.
class Host {
    static final Minecraft MC = Minecraft.m_91087_();
    static final Path CONFIG = Path.of("config", "welsanix-client.toml");

    // The config file holds the given text (none: the defaults are written); mods are the other
    // mods installed, each by a folder holding its META-INF/mods.toml on the class path.
    static void load(String config, String... mods) throws Exception {
        Files.createDirectories(CONFIG.getParent());
        // Deleting the file makes loading write the defaults.
        if (config == null) Files.deleteIfExists(CONFIG);
        else Files.writeString(CONFIG, config);
        Path dir = Files.createTempDirectory("mods");
        Files.createDirectories(dir.resolve("META-INF"));
        String toml = "";
        // One [[mods]] entry per id. With no ids, no mods.toml is written and only this mod is
        // found.
        for (String id : mods) toml += "[[mods]]\nmodId=\"" + id + "\"\n";
        if (mods.length > 0) Files.writeString(dir.resolve("META-INF/mods.toml"), toml);
        // Each call uses a new folder and a loader whose parent is Host's own, so mods from an
        // earlier load are not seen.
        Thread.currentThread().setContextClassLoader(new URLClassLoader(new URL[] {dir.toUri().toURL()}, Host.class.getClassLoader()));
        ModLoader.loadMods();
        // The scene is rebuilt after loading, so every test starts from the same world.
        scene();
    }

    // The example's scene, with the client's other state as it starts.
    static void scene() {
        Example.scene();
        // A fresh engine drops particles left by earlier tests.
        MC.f_91061_ = new ParticleEngine();
        MC.f_91066_.f_92063_ = false;
        MC.focused = true;
        MC.fps = 60;
        // No screen is open at the start.
        MC.m_91152_(null);
    }

    static Entity spawn(String path, double x, double z) {
        // Every type gets a 0.6 x 1.8 box, so only the name and place differ between spawns.
        Entity e = new Entity(new EntityType(path, 0.6f, 1.8f), x, 64, z);
        MC.f_91073_.entities.add(e);
        return e;
    }

    static boolean drawn(Entity e) {
        // An entity counts as drawn when no handler cancels its render event.
        return !ModLoader.FORGE_BUS.post(new RenderLivingEvent.Pre<>(e)).isCanceled();
    }
}
