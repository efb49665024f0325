// Stand-in for CommandAPI's PlayerArgument: an online player.
package dev.jorel.commandapi.arguments;

import org.bukkit.Bukkit;

public class PlayerArgument extends Argument {
    public PlayerArgument(String name) {
        super(name);
    }

    public Object parse(String word) {
        return Bukkit.getPlayer(word);
    }
}
