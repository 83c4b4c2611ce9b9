// Stand-in for the host: what the crosshair aims at.
package net.minecraft.world.phys;

public class HitResult {
    public enum Type { MISS, BLOCK, ENTITY }

    private final Type type;

    public HitResult(final Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
