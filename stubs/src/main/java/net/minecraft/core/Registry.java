// Stand-in for the host: a Minecraft registry, values by id and ids by value.
package net.minecraft.core;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public final class Registry<T> {
    private final Map<Identifier, T> byId = new HashMap<>();
    private final Map<T, Identifier> keys = new IdentityHashMap<>();

    public <V extends T> V register(final Identifier id, final V value) {
        byId.put(id, value);
        keys.put(value, id);
        return value;
    }

    /** Null when nothing is registered under the id. */
    public T get(final Identifier id) {
        return byId.get(id);
    }

    public Identifier getKey(final T value) {
        return keys.get(value);
    }
}
