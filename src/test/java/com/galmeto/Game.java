package com.galmeto;

import com.galmeto.client.IsThisSettings;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

/** The game as the start makes it, loaded once per test JVM and driven by the start's actions. */
public final class Game {
    private static Main main;

    private Game() {}

    /** Default settings, the player at 0 64 0 with an empty hand, aiming at nothing, no screen open. */
    public static void reset() {
        IsThisSettings.reset();
        run("tp 0 64 0", "hold air", "look none");
        Minecraft.getInstance().gui.setScreen(null);
    }

    /** Runs the actions and gives back all they printed. */
    public static synchronized List<String> run(final String... actions) {
        try {
            if (main == null) main = new Main(IsThis.class.getName());
        } catch (final Exception e) {
            throw new IllegalStateException(e);
        }
        final List<String> out = new ArrayList<>();
        for (final String action : actions) out.addAll(main.act(action));
        return out;
    }
}
