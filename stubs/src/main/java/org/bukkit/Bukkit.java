// Stand-in for Bukkit's static access to the running server.
package org.bukkit;

import java.io.File;
import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static String getVersion() {
        return server.getVersion();
    }

    public static String getName() {
        return server.getName();
    }

    public static boolean getOnlineMode() {
        return Boolean.parseBoolean(server.properties.getProperty("online-mode", "true"));
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.players.values();
    }

    public static Player getPlayer(String name) {
        // Exact name only; Bukkit also accepts a name prefix, ignoring case.
        return server.players.get(name);
    }

    public static PluginManager getPluginManager() {
        return server.getPluginManager();
    }

    public static BukkitScheduler getScheduler() {
        return server.scheduler;
    }

    public static File getWorldContainer() {
        return server.folder;
    }

    public static Inventory createInventory(InventoryHolder holder, int size, String title) {
        // No size check; Bukkit rejects sizes not a multiple of 9.
        return new Inventory(holder, size, title);
    }

    public static boolean addRecipe(Recipe recipe) {
        return server.recipes.putIfAbsent(recipe.getKey(), recipe) == null;
    }

    public static boolean removeRecipe(NamespacedKey key) {
        return server.recipes.remove(key) != null;
    }

    public static Recipe getRecipe(NamespacedKey key) {
        return server.recipes.get(key);
    }
}
