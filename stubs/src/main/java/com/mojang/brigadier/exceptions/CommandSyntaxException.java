// Stand-in for the host: Brigadier's error for input that is unknown, incomplete or unparsable.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(final String message) {
        super(message);
    }
}
