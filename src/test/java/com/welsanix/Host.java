package com.welsanix;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.state.BlockState;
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
        if (config == null) Files.deleteIfExists(CONFIG);
        else Files.writeString(CONFIG, config);
        Path dir = Files.createTempDirectory("mods");
        Files.createDirectories(dir.resolve("META-INF"));
        String toml = "";
        for (String id : mods) toml += "[[mods]]\nmodId=\"" + id + "\"\n";
        if (mods.length > 0) Files.writeString(dir.resolve("META-INF/mods.toml"), toml);
        Thread.currentThread().setContextClassLoader(new URLClassLoader(new URL[] {dir.toUri().toURL()}, Host.class.getClassLoader()));
        ModLoader.loadMods();
        scene();
    }

    // A stone floor and a stone wall at x = 5; the player at (0.5, 64, 0.5) facing +Z; game time 0.
    static ClientLevel scene() {
        ClientLevel level = new ClientLevel();
        BlockState stone = new BlockState("stone");
        for (int x = -8; x < 8; x++)
            for (int z = -8; z < 8; z++) level.blocks.put(new BlockPos(x, 63, z), stone);
        for (int y = 64; y < 67; y++)
            for (int z = -3; z < 4; z++) level.blocks.put(new BlockPos(5, y, z), stone);
        MC.f_91073_ = level;
        MC.f_91074_ = new LocalPlayer(0.5, 64, 0.5);
        level.entities.add(MC.f_91074_);
        MC.f_91061_ = new ParticleEngine();
        MC.f_91066_.f_92063_ = false;
        MC.focused = true;
        MC.fps = 60;
        MC.m_91152_(null);
        return level;
    }

    static Entity spawn(String path, double x, double z) {
        Entity e = new Entity(new EntityType(path, 0.6f, 1.8f), x, 64, z);
        MC.f_91073_.entities.add(e);
        return e;
    }

    static boolean drawn(Entity e) {
        return !ModLoader.FORGE_BUS.post(new RenderLivingEvent.Pre<>(e)).isCanceled();
    }
}
