// Stand-in for the host: a Minecraft living entity, with its health.
package net.minecraft.world.entity;

public class LivingEntity extends Entity {
    private final float health;
    private final float maxHealth;

    public LivingEntity(final EntityType type, final float health, final float maxHealth) {
        super(type);
        this.health = health;
        this.maxHealth = maxHealth;
    }

    public float getHealth() {
        return health;
    }

    public float getMaxHealth() {
        return maxHealth;
    }
}
