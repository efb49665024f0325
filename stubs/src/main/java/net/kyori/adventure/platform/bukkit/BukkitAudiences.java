// Stand-in for Adventure's BukkitAudiences, whose real form needs a real server's internals.
package net.kyori.adventure.platform.bukkit;

import org.bukkit.plugin.Plugin;

public class BukkitAudiences {
    public static BukkitAudiences create(Plugin plugin) {
        return new BukkitAudiences();
    }

    public void close() {
    }
}
