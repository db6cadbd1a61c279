package com.welsanix.render;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;

public class EntityCuller {
    // Entities this culler hid; only these are shown again, so one invisible on its own stays so.
    private static final Set<Entity> hidden = Collections.newSetFromMap(new WeakHashMap<>());

    // Hides entities beyond the culling range and shows again those it hid once within it
    public static void tickCull() {
        Minecraft mc = Minecraft.m_91087_();
        ClientLevel world = mc.f_91073_;
        LocalPlayer player = mc.f_91074_;

        // Both are null outside a loaded world, such as on the title screen.
        if (world == null || player == null) return;

        // Squared distance (100 blocks)
        double MAX_RANGE_SQ = 100 * 100;

        // Candidates come from a box grown by 128 in each direction, wider than the 100-block
        // cutoff, so anything just past 100 is still seen and hidden.
        for (Entity e : world.m_45933_(null, player.m_20191_().m_82400_(128))) {
            if (e == player) continue;

            double dx = e.m_20185_() - player.m_20185_();
            double dy = e.m_20186_() - player.m_20186_();
            double dz = e.m_20189_() - player.m_20189_();
            double distSq = dx * dx + dy * dy + dz * dz;

            // Make far entities invisible
            if (distSq > MAX_RANGE_SQ) {
                // Every entity in the box is checked each call, so one hidden here that comes back
                // within range is shown again.
                if (!e.m_20145_()) { hidden.add(e); e.m_6842_(true); }
            } else {
                if (hidden.remove(e)) e.m_6842_(false);
            }
        }
    }
}
