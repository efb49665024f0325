// Stand-in for CommandAPI's MultiLiteralArgument.
package dev.jorel.commandapi.arguments;

import java.util.List;

public class MultiLiteralArgument extends Argument {
    private final List<String> literals;

    public MultiLiteralArgument(String name, String... literals) {
        super(name);
        this.literals = List.of(literals);
    }

    public Object parse(String word) {
        // A word outside the literals gives null, not a syntax error.
        return literals.contains(word) ? word : null;
    }
}
