/*
 * Entry point for the mod id welsanix. The constructor registers SmartConfig's client spec and
 * records whether the aurorashaders mod is loaded. The menu code reads that flag before it tries
 * to open the Aurora screen.
 */
package com.welsanix;

import com.welsanix.config.SmartConfig;

import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod("welsanix")
public class WelsaNix {

    public static final String MODID = "welsanix";
    public static boolean auroraLoaded = false;

    public WelsaNix() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, SmartConfig.CLIENT_SPEC);
        auroraLoaded = ModList.get().isLoaded("aurorashaders");

        if (auroraLoaded) {
            System.out.println("[WelsaNix] Aurora Shaders detected. Enabling shader menu integration.");
        } else {
            System.out.println("[WelsaNix] Aurora Shaders not found. Using default menu layout.");
        }
    }
}
