// Stand-in for the host's class, not the game: a block by name.
package net.minecraft.world.level.block.state;

public class BlockState {
    public static final BlockState AIR = new BlockState("air");
    private final String name;

    public BlockState(String name) {
        this.name = name;
    }

    /**
     * Only "air" counts here; Minecraft also counts cave and void air.
     */
    public boolean m_60795_() {
        return name.equals("air");
    }
}
