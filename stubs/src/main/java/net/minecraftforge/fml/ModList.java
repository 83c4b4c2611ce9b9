// Stand-in for the host: Forge's list of loaded mods.
package net.minecraftforge.fml;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public final class ModList {
    public record ModInfo(String displayName) {
        public String getDisplayName() {
            return displayName;
        }
    }

    public record ModContainer(String modId, ModInfo modInfo) {
        public ModInfo getModInfo() {
            return modInfo;
        }
    }

    private static final Map<String, ModContainer> MODS = new HashMap<>();

    private ModList() {}

    /**
     * Forge fills its list from the mods it loads; this stub knows only containers registered
     * here.
     */
    public static void register(final ModContainer container) {
        MODS.put(container.modId(), container);
    }

    public static Optional<ModContainer> getModContainerById(final String modId) {
        return Optional.ofNullable(MODS.get(modId));
    }
}
