// Stand-in for a Paper/Spigot server, with the client actions that the console offers.
package org.bukkit;

import java.io.*;
import java.util.*;
import java.util.function.BiConsumer;
import java.util.logging.Logger;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    final File folder;
    final Properties properties = new Properties();
    final Map<String, Player> players = new LinkedHashMap<>();
    final Map<NamespacedKey, Recipe> recipes = new LinkedHashMap<>();
    final BukkitScheduler scheduler = new BukkitScheduler.Tasks();
    private final PluginManager pluginManager = new PluginManager();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    public final Map<String, BiConsumer<CommandSender, List<String>>> commands = new HashMap<>();
    public final JavaPlugin plugin;

    public Server(File folder) throws Exception {
        this.folder = folder;
        File settings = new File(folder, "server.properties");
        if (settings.exists()) {
            try (FileReader reader = new FileReader(settings)) {
                properties.load(reader);
            }
        }
        Bukkit.server = this;
        String main = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml")).getMain();
        plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
        plugin.onLoad();
        pluginManager.enablePlugin(plugin);
    }

    public String getVersion() {
        // Version and name come from server.properties with fixed defaults, not from the running
        // build as on a real server.
        return properties.getProperty("version", "git-Paper-196 (MC: 1.21.4)");
    }

    public String getName() {
        return properties.getProperty("name", "Paper");
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public boolean dispatchCommand(CommandSender sender, String line) {
        List<String> words = Arrays.asList(line.trim().split(" +"));
        BiConsumer<CommandSender, List<String>> command = commands.get(words.get(0));
        if (command == null) {
            sender.sendMessage("Unknown command.");
            return false;
        }
        try {
            command.accept(sender, words.subList(1, words.size()));
        } catch (RuntimeException e) {
            sender.sendMessage("§cAn internal error occurred.");
            Logger.getLogger("").warning("Command '" + line + "' failed: " + e);
        }
        return true;
    }

    public Player join(String name, UUID uuid) {
        Player player = new Player(name, uuid);
        players.put(name, player);
        Logger.getLogger("").info(name + " joined the game");
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    // A 3x3 crafting grid, row by row: the result of the shaped recipe that matches goes to the player.
    public void craft(Player player, Material... grid) {
        // Matches only from the top-left corner, unmirrored, and casts every recipe to
        // ShapedRecipe; the game also accepts shifted and mirrored shaped recipes.
        for (Recipe recipe : recipes.values()) {
            ShapedRecipe shaped = (ShapedRecipe) recipe;
            boolean matches = true;
            for (int i = 0; i < 9; i++) {
                String row = i / 3 < shaped.getShape().length ? shaped.getShape()[i / 3] : "";
                ItemStack ingredient = shaped.getIngredientMap().get(i % 3 < row.length() ? row.charAt(i % 3) : ' ');
                matches &= grid[i] == (ingredient == null ? Material.AIR : ingredient.getType());
            }
            if (matches) {
                player.getInventory().addItem(recipe.getResult());
                return;
            }
        }
        player.sendMessage("Nothing can be crafted from that.");
    }

    public void stop() {
        pluginManager.disablePlugin(plugin);
    }
}
