/*
 * Each test first reloads the mod with the default config and a fresh scene. It then either posts
 * Forge events straight to FORGE_BUS, or runs the stub's frames and ticks and checks what they
 * recorded. The handlers share only the Minecraft singleton and any static state of their own.
 */
package com.welsanix;

import static com.welsanix.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import com.welsanix.render.EntityCuller;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// The render and tick handlers, as the host posts their events.
class HandlersTest {
    @BeforeEach
    void loadMod() throws Exception {
        // load(null) deletes the config so that defaults get written, installs no other mod, and
        // resets the scene: a new level and particle engine, the player at (0.5, 64, 0.5), the
        // debug screen off, focus on, 60 fps, and no screen.
        load(null);
    }

    // What ChunkCuller prints over 60 frames at the given stage, the player at x facing yaw.
    private static String cullChunks(RenderLevelStageEvent.Stage stage, double x, float yaw) {
        // Only x and yaw vary; y 64 and z 8 stay fixed, so the results depend on where the player
        // stands along x and which way it faces.
        MC.f_91074_.position = new Vec3(x, 64, 8);
        MC.f_91074_.yaw = yaw;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            // The assertions expect at most one line from these 60 posts, so the culler reports at
            // most once in this span.
            for (int i = 0; i < 60; i++) ModLoader.FORGE_BUS.post(new RenderLevelStageEvent(stage));
        } finally {
            System.setOut(out);
        }
        return printed.toString().trim();
    }

    @Test
    void chunkCullerCountsTheChunksBehindThatWereNotSeenInFront() {
        RenderLevelStageEvent.Stage solid = RenderLevelStageEvent.Stage.AFTER_SOLID_BLOCKS;
        // Other stages are not counted, so 60 of them print nothing.
        assertEquals("", cullChunks(RenderLevelStageEvent.Stage.AFTER_SKY, 100008, 0));
        // 197 chunk centres lie within 128 blocks; the 90 with z < 0 are behind.
        assertEquals("[SmartCull+] Culled ~90 chunks this frame", cullChunks(solid, 100008, 0));
        // Turned round, every chunk behind was seen in front: none is counted, nothing printed.
        assertEquals("", cullChunks(solid, 100008, 180));
        // 400 blocks away they are forgotten, so back there they count again.
        cullChunks(solid, 100408, 0);
        // Same place and yaw as the call that printed nothing. After the 60 frames at 100408, it
        // counts all 90 again.
        assertEquals("[SmartCull+] Culled ~90 chunks this frame", cullChunks(solid, 100008, 180));
    }

    @Test
    void entityOptimizerDrawsWhatIsInRangeAndInSight() {
        // Every entity from Host.spawn is 0.6 by 1.8. The zombie is 10 blocks ahead in the open,
        // the cow is hidden behind the wall at x = 5, and the skeleton is 150 blocks out. The
        // armor stand, item display and interaction stand within 4 blocks, yet are hidden all the
        // same.
        Entity zombie = spawn("zombie", 0.5, 10.5);
        Entity cow = spawn("cow", 8.5, 0.5);
        Entity skeleton = spawn("skeleton", 0.5, 150.5);
        List<Entity> hidden = List.of(cow, skeleton, spawn("armor_stand", -1.5, 0.5),
                spawn("item_display", -2.5, 0.5), spawn("interaction", -3.5, 0.5));
        MC.runFrame();
        // The comparison is by list, so it also checks that only the zombie was drawn; the player
        // never enters drawnEntities.
        assertEquals(List.of(zombie), MC.drawnEntities);
        assertTrue(hidden.stream().noneMatch(MC.drawnEntities::contains));
    }

    @Test
    void entityOptimizerNeverCullsThePlayerOrOneRidingWithIt() {
        Entity boat = spawn("boat", 0.5, 1.5);
        Entity cow = spawn("cow", 8.5, 0.5);
        MC.f_91074_.vehicle = boat;
        // On its own, the cow behind the wall is culled (see the test above); sharing the player's
        // vehicle keeps it drawn.
        cow.vehicle = boat;
        assertTrue(drawn(MC.f_91074_));
        assertTrue(drawn(cow));
    }

    @Test
    void entityOptimizerRayTestsTheEntityBeingDrawnOnEvenTicks() {
        Entity zombie = spawn("zombie", 0.5, 10.5);
        Entity cow = spawn("cow", 8.5, 0.5);
        MC.f_91073_.gameTime = 1;
        // gameTime 1 is odd, so even the cow behind the wall is drawn. At gameTime 2 it is culled,
        // and drawing the zombie in between does not change that.
        for (int i = 0; i < 25; i++) assertTrue(drawn(zombie));
        assertTrue(drawn(cow));
        MC.f_91073_.gameTime = 2;
        assertFalse(drawn(cow));
        assertTrue(drawn(zombie));
        assertFalse(drawn(cow));
    }

    @Test
    void entityOptimizerRangeStepsBy8OnceASecondWithTheFps() throws Exception {
        // adaptiveRange is private and static (getDouble(null) reads a static field), so it
        // carries over between tests; the test reads its current value rather than assuming one.
        var field = com.welsanix.render.EntityOptimizer.class.getDeclaredField("adaptiveRange");
        field.setAccessible(true);
        Entity zombie = spawn("zombie", 0.5, 10.5);
        drawn(zombie);
        double range = field.getDouble(null);
        MC.fps = 30;
        // At 30 fps, a call made within the same second leaves the range as it was. After 1.1 s it
        // drops by 8, and at 100 fps, a second later, it goes back up by 8.
        drawn(zombie);
        assertEquals(range, field.getDouble(null));
        Thread.sleep(1100);
        drawn(zombie);
        assertEquals(range - 8, field.getDouble(null));
        MC.fps = 100;
        Thread.sleep(1100);
        drawn(zombie);
        assertEquals(range, field.getDouble(null));
    }

    @Test
    void particlesAreCutOldestFirstAbove1500() {
        for (int i = 0; i < 1000; i++) MC.f_91061_.layer("opaque").add(i);
        // Together the layers hold 1000 + 500 = 1500, which is not above the limit, so the first
        // frame cuts nothing.
        for (int i = 0; i < 500; i++) MC.f_91061_.layer("translucent").add(i);
        MC.runFrame();
        assertEquals(1000, MC.f_91061_.layer("opaque").size());
        MC.f_91061_.layer("translucent").add(500);
        MC.runFrame();
        // One more particle makes 1501. The opaque layer loses its oldest 250 (index 0 is now
        // 250), while the translucent layer keeps all 501.
        assertEquals(750, MC.f_91061_.layer("opaque").size());
        assertEquals(250, MC.f_91061_.layer("opaque").get(0));
        assertEquals(501, MC.f_91061_.layer("translucent").size());
    }

    @Test
    void fogIsDroppedOnlyWhileDisableFogIsOn() throws Exception {
        MC.runFrame();
        // The default config has disableFog = true, so the fog event is cancelled.
        assertFalse(MC.fogDrawn);
        // load resets the scene as well as rewriting the config with only this option.
        load("[WelsaNix]\ndisableFog = false\n");
        MC.runFrame();
        assertTrue(MC.fogDrawn);
    }

    @Test
    void tickLimiterStopsPhysicsBeyond64BlocksAtTickStart() {
        Entity near = spawn("zombie", 0.5, 60.5);
        // near is 60 blocks away. far is sqrt(50² + 50²), about 70.7 blocks, past 64.
        Entity far = spawn("pig", 50.5, 50.5);
        // An END event alone leaves far untouched; the flag is set only once a full tick has run
        // its START.
        ModLoader.FORGE_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        assertFalse(far.f_19794_);
        MC.runTick();
        assertFalse(near.f_19794_);
        assertTrue(far.f_19794_);
        far.position = near.position;
        MC.runTick();
        assertFalse(far.f_19794_);
    }

    @Test
    void frameLimiterSleepsOnlyWhileUnfocused() {
        long start = System.nanoTime();
        ModLoader.FORGE_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        // Focused, the START handler returns in under 20 ms; unfocused it takes at least 25 ms.
        assertTrue(System.nanoTime() - start < 20_000_000);
        MC.focused = false;
        start = System.nanoTime();
        ModLoader.FORGE_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        assertTrue(System.nanoTime() - start >= 25_000_000);
    }

    @Test
    void overlayTagIsDrawnOnlyOnTheDebugScreen() {
        MC.runFrame();
        assertEquals(List.of(), MC.overlay.drawn);
        MC.f_91066_.f_92063_ = true;
        MC.runFrame();
        // 42 characters of 6 px: x = 427 - 252 - 5, y = 240 - 12.
        assertEquals(List.of("SmartCull+ [Chunks, Entities, Memory, Fog] @170,228 #ff5555"), MC.overlay.drawn);
    }

    @Test
    void tickCullHidesEntitiesBeyond100BlocksAndShowsThemBack() {
        // The entities stand 99 and 101 blocks from the player, one on each side of 100. tickCull
        // is called directly, with no event posted.
        Entity near = spawn("zombie", 0.5, 99.5);
        Entity far = spawn("zombie", 0.5, 101.5);
        EntityCuller.tickCull();
        assertFalse(near.invisible);
        assertTrue(far.invisible);
        far.position = near.position;
        EntityCuller.tickCull();
        assertFalse(far.invisible);
    }

    @Test
    void tickCullKeepsAnEntityInvisibleOnItsOwn() {
        Entity potion = spawn("zombie", 0.5, 10.5);
        potion.invisible = true;
        // The entity was invisible before tickCull ran and is within range, so tickCull leaves the
        // flag set rather than clearing it.
        EntityCuller.tickCull();
        assertTrue(potion.invisible);
    }
}
