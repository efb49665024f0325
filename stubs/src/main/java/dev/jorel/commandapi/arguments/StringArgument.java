// Stand-in for CommandAPI's StringArgument.
package dev.jorel.commandapi.arguments;

public class StringArgument extends Argument {
    public StringArgument(String name) {
        super(name);
    }

    public Object parse(String word) {
        // Any word; CommandAPI's is stricter.
        return word;
    }
}
