// Stand-in for the host's class, not the game: the one running client, over in-memory state.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public final Options f_91066_ = new Options();
    public ParticleEngine f_91061_ = new ParticleEngine();
    public final Font f_91062_ = new Font();
    public final Window window = new Window();
    public boolean focused = true;
    public int fps = 60;
    public Screen screen;
    // What the last frame drew: the entities, whether fog, and the overlay's text.
    public final List<Entity> drawnEntities = new ArrayList<>();
    public boolean fogDrawn;
    public GuiGraphics overlay;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public boolean m_91302_() {
        return focused;
    }

    public Window m_91268_() {
        return window;
    }

    /**
     * A settable field here; Minecraft counts frames each second.
     */
    public int m_260875_() {
        return fps;
    }

    /**
     * On null, Minecraft opens the title screen when no level is loaded; here null only clears.
     * The old screen also gets no removed() call here.
     */
    public void m_91152_(Screen next) {
        screen = next;
        if (next != null) {
            next.init(window.m_85445_(), window.m_85446_());
            ModLoader.FORGE_BUS.post(new ScreenEvent.Init.Post(next));
        }
    }

    // One game tick: the level's clock moves on between the START and END tick events.
    public void runTick() {
        ModLoader.FORGE_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91073_ != null) f_91073_.gameTime++;
        ModLoader.FORGE_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    // One frame: the level's stages, its entities but the player, fog, then the overlay.
    public void runFrame() {
        ModLoader.FORGE_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START));
        for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.values())
            ModLoader.FORGE_BUS.post(new RenderLevelStageEvent(stage));
        drawnEntities.clear();
        if (f_91073_ != null) {
            for (Entity e : f_91073_.m_104735_())
                if (e != f_91074_ && !ModLoader.FORGE_BUS.post(new RenderLivingEvent.Pre<>(e)).isCanceled())
                    drawnEntities.add(e);
        }
        fogDrawn = !ModLoader.FORGE_BUS.post(new ViewportEvent.RenderFog()).isCanceled();
        overlay = ModLoader.FORGE_BUS.post(new RenderGuiOverlayEvent.Post(new GuiGraphics())).getGuiGraphics();
        ModLoader.FORGE_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END));
    }

    // A key press reaches the mappings registered for its code, then the key event is posted.
    public void pressKey(int key) {
        for (KeyMapping mapping : f_91066_.keyMappings)
            if (mapping.key == key) mapping.press();
        ModLoader.FORGE_BUS.post(new InputEvent.Key());
    }
}
