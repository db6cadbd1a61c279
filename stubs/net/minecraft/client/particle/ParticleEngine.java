// Stand-in for the host's class, not the game: the particles by render layer, oldest first.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ParticleEngine {
    private final Map<String, List<Object>> particles = new LinkedHashMap<>();

    public List<Object> layer(String name) {
        return particles.computeIfAbsent(name, k -> new ArrayList<>());
    }
}
