// Stand-in for the host: Minecraft's text component, plain text only.
package net.minecraft.network.chat;

public record Component(String text) {
    public static Component literal(final String text) {
        return new Component(text);
    }

    public String getString() {
        return text;
    }
}
