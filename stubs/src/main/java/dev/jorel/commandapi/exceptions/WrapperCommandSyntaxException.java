// Stand-in for CommandAPI's WrapperCommandSyntaxException.
package dev.jorel.commandapi.exceptions;

public class WrapperCommandSyntaxException extends Exception {
    /**
     * Takes a plain message, where CommandAPI's wraps a Brigadier exception.
     */
    public WrapperCommandSyntaxException(String message) {
        super(message);
    }
}
