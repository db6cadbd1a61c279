/*
 * Builds the client config spec once, in a static initialiser. The Client constructor defines four
 * values under one section, then build() fixes them into CLIENT_SPEC, which WelsaNix registers.
 * Other code reads the values through CLIENT, for example chunkCulling in ChunkOptimizer.
 */
package com.welsanix.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class SmartConfig {
    public static final Client CLIENT;
    public static final ForgeConfigSpec CLIENT_SPEC;

    static {
        final ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // Must run before build(), because the spec only holds what was defined on the builder up
        // to that point.
        CLIENT = new Client(builder);
        CLIENT_SPEC = builder.build();
    }

    public static class Client {
        public final ForgeConfigSpec.BooleanValue entityCulling;
        public final ForgeConfigSpec.BooleanValue chunkCulling;
        public final ForgeConfigSpec.BooleanValue disableFog;
        public final ForgeConfigSpec.IntValue entityDistance;

        public Client(ForgeConfigSpec.Builder builder) {
            // All four keys live under the "WelsaNix" section until pop().
            builder.push("WelsaNix");
            entityCulling = builder
                    .comment("Cull entities not visible to the player")
                    .define("entityCulling", true);
            chunkCulling = builder
                    .comment("Cull chunks behind the player")
                    .define("chunkCulling", true);
            disableFog = builder
                    .comment("Disable Minecraft's distance fog")
                    .define("disableFog", true);
            entityDistance = builder
                    .comment("Base distance (in blocks) for entity rendering before adaptive scaling")
                    .defineInRange("entityDistance", 128, 16, 512);
            builder.pop();
        }

        public void save() {}
    }

    public static void onLoad(final ModConfig config) {}
    public static void onReload(final ModConfig config) {}
}
