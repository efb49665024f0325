// Stand-in for CommandAPI's CommandArguments.
package dev.jorel.commandapi.executors;

import java.util.Map;

public record CommandArguments(Map<String, Object> values) {
    public Object get(String name) {
        return values.get(name);
    }
}
