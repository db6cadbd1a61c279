/*
 * Drives the stub client from start to finish. scene() puts the blocks, the level and the player
 * on the one shared Minecraft instance. main then adds entities and particles, loads the mod, and
 * alternates ticks and frames before reading back what the stub recorded. Each printed result
 * comes from a field that the last frame or tick left behind (drawnEntities, fogDrawn, overlay, an
 * entity's f_19794_), so the reads must come after the loop. Host.scene calls scene() too, so
 * changing its layout also moves the numbers the tests expect.
 */
package com.welsanix.example;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.ModLoader;

// The start: does the host's part and no more. It makes the client with a small scene, loads the
// mod as Forge does, runs some frames and ticks, presses F9, opens the pause menu, and prints
// what came back for each job.
public class Example {
    public static void main(String[] args) throws Exception {
        // m_91087_ returns the single static instance, so scene() and every call below act on the
        // same client state.
        Minecraft mc = Minecraft.m_91087_();
        ClientLevel level = scene();
        // Each entity stands at y 64 on the floor. Relative to the player at (0.5, 0.5), the
        // zombie is 10 blocks ahead on +Z, the cow is 8 blocks along +X beyond the wall at x = 5,
        // the skeleton is 150 blocks ahead, and the pig is 80 blocks along -X.
        spawn(level, "zombie", 0.5, 10.5, 0.6f, 1.95f);
        spawn(level, "cow", 8.5, 0.5, 0.9f, 1.4f);
        spawn(level, "armor_stand", -1.5, 0.5, 0.5f, 1.975f);
        spawn(level, "skeleton", 0.5, 150.5, 0.6f, 1.99f);
        spawn(level, "pig", -79.5, 0.5, 0.9f, 0.9f);
        for (int i = 0; i < 1000; i++) {
            mc.f_91061_.layer("opaque").add(i);
            mc.f_91061_.layer("translucent").add(i);
        }
        // f_92063_ marks the debug screen as shown, and it is set before any frame, so the overlay
        // read at the end was drawn with it on.
        mc.f_91066_.f_92063_ = true;

        ModLoader.loadMods();
        Path config = Path.of("config", "welsanix-client.toml");
        // The config is read only after loadMods, because with no file present loading is what
        // writes the defaults; otherwise readAllLines would throw NoSuchFileException. Only
        // trimmed lines holding '=' are kept, so section headers and comment lines drop out.
        System.out.println("config " + config.toAbsolutePath() + ": "
                + String.join(" ", Files.readAllLines(config).stream().map(String::trim).filter(l -> l.contains("=")).toList()));

        // 60 frames a second, 20 ticks: three frames each tick.
        for (int tick = 0; tick < 40; tick++) {
            // runTick moves the level's gameTime on by one, so after the loop it stands 40 higher,
            // with 120 frames drawn in all.
            mc.runTick();
            for (int frame = 0; frame < 3; frame++) mc.runFrame();
        }
        List<String> drawn = new ArrayList<>(), hidden = new ArrayList<>(), still = new ArrayList<>();
        for (Entity e : level.entities) {
            // The player is skipped because runFrame never draws it; without this it would always
            // appear under "not drawn".
            if (e == mc.f_91074_) continue;
            (mc.drawnEntities.contains(e) ? drawn : hidden).add(e.m_6095_().m_147048_());
            if (e.f_19794_) still.add(e.m_6095_().m_147048_());
        }
        System.out.println("chunk optimizer: runs every fifth frame while chunkCulling is on; it changes nothing");
        System.out.println("entities drawn: " + drawn + "; not drawn: " + hidden);
        System.out.println("particles per layer: opaque " + mc.f_91061_.layer("opaque").size()
                + ", translucent " + mc.f_91061_.layer("translucent").size());
        System.out.println("fog drawn: " + mc.fogDrawn);
        System.out.println("no physics (beyond 64 blocks): " + still);
        long start = System.nanoTime();
        mc.runTick();
        // Integer division by 1_000_000 turns nanoseconds into whole milliseconds, rounding down.
        long focused = (System.nanoTime() - start) / 1_000_000;
        mc.focused = false;
        start = System.nanoTime();
        mc.runTick();
        // Focus is restored at once, so the screen steps below run as focused.
        mc.focused = true;
        System.out.println("one tick: focused " + focused + " ms, unfocused " + (System.nanoTime() - start) / 1_000_000 + " ms");
        System.out.println("debug overlay: " + mc.overlay.drawn);

        // 298 is the GLFW key code for F9. pressKey queues a click on each mapping bound to it and
        // then posts InputEvent.Key.
        mc.pressKey(298);
        System.out.println("F9 opened " + mc.screen.getClass().getSimpleName() + " " + labels(mc.screen.children()));
        pressShaders(mc);
        // m_91152_ runs the screen's init, which rebuilds its buttons, then posts
        // ScreenEvent.Init.Post, where handlers can add or change buttons.
        mc.m_91152_(new PauseScreen());
        System.out.println("pause menu " + labels(mc.screen.children()));
        pressShaders(mc);
    }

    // A stone floor and a stone wall at x = 5; the player at (0.5, 64, 0.5) facing +Z.
    public static ClientLevel scene() {
        Minecraft mc = Minecraft.m_91087_();
        ClientLevel level = new ClientLevel();
        BlockState stone = new BlockState("stone");
        for (int x = -16; x < 16; x++)
            for (int z = -16; z < 16; z++) level.blocks.put(new BlockPos(x, 63, z), stone);
        for (int y = 64; y < 67; y++)
            for (int z = -3; z < 4; z++) level.blocks.put(new BlockPos(5, y, z), stone);
        mc.f_91073_ = level;
        mc.f_91074_ = new LocalPlayer(0.5, 64, 0.5);
        // The player is put into the level's entity list as well, so loops over level.entities
        // meet it.
        level.entities.add(mc.f_91074_);
        return level;
    }

    private static void spawn(ClientLevel level, String path, double x, double z, float width, float height) {
        level.entities.add(new Entity(new EntityType(path, width, height), x, 64, z));
    }

    private static List<String> labels(List<GuiEventListener> widgets) {
        // Each child is cast to Button, so a screen holding any other widget would throw
        // ClassCastException here.
        return widgets.stream().map(w -> ((Button) w).m_6035_().getString()).toList();
    }

    // Presses each Shaders button of the open screen and prints what the chat says.
    private static void pressShaders(Minecraft mc) {
        // The children are copied because a press can reopen this same screen, and init clears and
        // refills the very list that children() returns.
        List<GuiEventListener> widgets = List.copyOf(mc.screen.children());
        for (GuiEventListener w : widgets) {
            Button b = (Button) w;
            if (!b.m_6035_().getString().equals("Shaders")) continue;
            b.press();
            // This takes the last chat line, so it expects every Shaders press to have added at
            // least one line.
            System.out.println("  Shaders at (" + b.m_252754_() + ", " + b.m_252907_() + ") " + b.m_5711_() + "x" + b.m_93694_()
                    + ": " + mc.f_91074_.chat.get(mc.f_91074_.chat.size() - 1));
        }
    }
}
