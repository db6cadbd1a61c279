package com.welsanix;

import static com.welsanix.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

// Loading the mod in the host: its config file and the installed mods; F9 is in ScreensTest.
class StartTest {
    @Test
    void loadingWritesTheConfigFileWithTheDefaults() throws Exception {
        load(null);
        // Whitespace is stripped, so the check holds for any spacing, and comments run into the
        // keys.
        String file = Files.readString(CONFIG).replaceAll("\\s", "");
        assertTrue(file.contains("[WelsaNix]#Cullentitiesnotvisibletotheplayer"), file);
        assertTrue(file.contains("entityCulling=true#Cullchunks"), file);
        assertTrue(file.contains("chunkCulling=true#"), file);
        assertTrue(file.contains("disableFog=true#"), file);
        // entityDistance is the last key written, with 128 as its default.
        assertTrue(file.endsWith("entityDistance=128"), file);
    }

    @Test
    void anOptionChangedInTheFileIsWhatTheModReads() throws Exception {
        // With entityCulling off, EntityOptimizer leaves even an armor stand drawn.
        load("[WelsaNix]\nentityCulling = false\n");
        assertTrue(drawn(spawn("armor_stand", 1.5, 0.5)));
        // The file keeps the user's text; loading does not rewrite it with defaults.
        assertTrue(Files.readString(CONFIG).contains("entityCulling = false"));
    }

    @Test
    void auroraLoadedFollowsWhetherThatModIsInstalled() throws Exception {
        load(null, "aurorashaders");
        assertTrue(WelsaNix.auroraLoaded);
        // Each load sets the flag again, so it follows only the mods installed at that load.
        load(null, "oculus");
        assertFalse(WelsaNix.auroraLoaded);
    }
}
