// Stand-in for CommandAPI's Bukkit configuration.
package dev.jorel.commandapi;

import org.bukkit.plugin.java.JavaPlugin;

public class CommandAPIBukkitConfig {
    public CommandAPIBukkitConfig(JavaPlugin plugin) {
    }

    /**
     * Ignored, unlike CommandAPI's log silencing.
     */
    public CommandAPIBukkitConfig silentLogs(boolean silent) {
        return this;
    }
}
