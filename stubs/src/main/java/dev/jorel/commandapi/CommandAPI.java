// Stand-in for CommandAPI's lifecycle.
package dev.jorel.commandapi;

import org.bukkit.Bukkit;

public class CommandAPI {
    public static void onLoad(CommandAPIBukkitConfig config) {
    }

    public static void onEnable() {
    }

    // Removes the commands registered through CommandAPICommand.
    public static void onDisable() {
        Bukkit.getServer().commands.clear();
    }
}
