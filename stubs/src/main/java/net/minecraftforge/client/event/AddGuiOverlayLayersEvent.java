// Stand-in for the host: Forge's event for adding HUD layers.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.Gui;
import net.minecraftforge.eventbus.api.bus.EventBus;

public final class AddGuiOverlayLayersEvent {
    public static final EventBus<AddGuiOverlayLayersEvent> BUS = new EventBus<>();

    private final Gui gui;

    public AddGuiOverlayLayersEvent(final Gui gui) {
        this.gui = gui;
    }

    public Gui getLayeredDraw() {
        return gui;
    }
}
