// Stand-in for the host: a Forge event bus, which hands each posted event to its listeners in order.
package net.minecraftforge.eventbus.api.bus;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class EventBus<E> {
    private final List<Consumer<E>> listeners = new ArrayList<>();

    public void addListener(final Consumer<E> listener) {
        listeners.add(listener);
    }

    public E post(final E event) {
        for (final Consumer<E> listener : listeners) listener.accept(event);
        return event;
    }
}
