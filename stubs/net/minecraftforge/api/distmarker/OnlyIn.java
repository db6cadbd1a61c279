// Stand-in for the host's class, not the game: marks a class for one side.
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
    Dist value();
}
