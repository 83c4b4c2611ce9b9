// Stand-in for the host: Minecraft's frame timing, which the host does not model.
package net.minecraft.client;

public final class DeltaTracker {}
