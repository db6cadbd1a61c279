package com.welsanix;

import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

@Mod("welsanix")
public class WelsaNix {

    public static final String MODID = "welsanix";
    public static boolean auroraLoaded = false;

    public WelsaNix() {
        // Read once at construction; every later check of auroraLoaded in the client code relies
        // on this value and never re-queries the mod list.
        auroraLoaded = ModList.get().isLoaded("aurorashaders");

        if (auroraLoaded) {
            System.out.println("[WelsaNix] Aurora Shaders detected. Enabling shader menu integration.");
        } else {
            System.out.println("[WelsaNix] Aurora Shaders not found. Using default menu layout.");
        }
    }
}
