// Stand-in for the host: a Minecraft key mapping, which counts presses until they are consumed.
package net.minecraft.client;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class KeyMapping {
    /** Groups keys in the controls screen, which the host does not have. */
    public record Category(Identifier id) {
        public static Category register(final Identifier id) {
            return new Category(id);
        }
    }

    private final String name;
    private final int keyCode;
    private int clicks;

    public KeyMapping(final String name, final int keyCode, final Category category) {
        this.name = name;
        this.keyCode = keyCode;
    }

    public String getName() {
        return name;
    }

    /** Host: one press of the key. */
    public void click() {
        clicks++;
    }

    public boolean consumeClick() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }

    /** A key code 65 to 90 shows its letter, any other its number. */
    public Component getTranslatedKeyMessage() {
        return Component.literal(keyCode >= 65 && keyCode <= 90 ? String.valueOf((char) keyCode) : Integer.toString(keyCode));
    }
}
