// Stand-in for the host: a Minecraft entity type, known by its registry id.
package net.minecraft.world.entity;

public final class EntityType {}
