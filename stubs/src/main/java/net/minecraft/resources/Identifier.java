// Stand-in for the host: Minecraft's namespaced id.
package net.minecraft.resources;

import java.util.Locale;

public record Identifier(String namespace, String path) {
    public static Identifier fromNamespaceAndPath(final String namespace, final String path) {
        return new Identifier(namespace, path);
    }

    /** "ns:path", where a bare "path" means the minecraft namespace. */
    public static Identifier parse(final String id) {
        final int colon = id.indexOf(':');
        return colon < 0 ? new Identifier("minecraft", id) : new Identifier(id.substring(0, colon), id.substring(colon + 1));
    }

    public String getNamespace() {
        return namespace;
    }

    public String getPath() {
        return path;
    }

    /** The display name of whatever is registered under this id: "diamond_ore" gives "Diamond Ore". */
    public String toDisplayName() {
        final StringBuilder out = new StringBuilder();
        for (final String word : path.split("_")) {
            if (word.isEmpty()) continue;
            if (!out.isEmpty()) out.append(' ');
            out.append(word.substring(0, 1).toUpperCase(Locale.ROOT)).append(word.substring(1));
        }
        return out.toString();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
