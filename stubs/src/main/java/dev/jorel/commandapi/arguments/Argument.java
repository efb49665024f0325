// Stand-in for CommandAPI's Argument: parse gives the value of a word, or null when it is not one.
package dev.jorel.commandapi.arguments;

public abstract class Argument {
    public final String name;

    protected Argument(String name) {
        this.name = name;
    }

    public abstract Object parse(String word);
}
