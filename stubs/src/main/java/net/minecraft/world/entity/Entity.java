// Stand-in for the host: a Minecraft entity.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;

public class Entity {
    private final EntityType type;

    public Entity(final EntityType type) {
        this.type = type;
    }

    public Component getName() {
        // Minecraft prefers a custom name and translates the type; this stub uses only the id.
        return Component.literal(BuiltInRegistries.ENTITY_TYPE.getKey(type).toDisplayName());
    }

    public EntityType getType() {
        return type;
    }
}
