// Stand-in for the host's class, not the game: maths helpers.
package net.minecraft.util;

public class Mth {
    // Degrees wrapped into -180..180.
    public static double m_14175_(double degrees) {
        double d = degrees % 360;
        if (d >= 180) d -= 360;
        if (d < -180) d += 360;
        return d;
    }
}
