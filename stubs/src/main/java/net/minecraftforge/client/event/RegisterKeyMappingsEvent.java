// Stand-in for the host: Forge's event for registering key mappings.
package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.eventbus.api.bus.EventBus;

public final class RegisterKeyMappingsEvent {
    public static final EventBus<RegisterKeyMappingsEvent> BUS = new EventBus<>();

    private final List<KeyMapping> mappings = new ArrayList<>();

    public void register(final KeyMapping mapping) {
        mappings.add(mapping);
    }

    /** Host: what the listeners registered. */
    public List<KeyMapping> mappings() {
        return mappings;
    }
}
