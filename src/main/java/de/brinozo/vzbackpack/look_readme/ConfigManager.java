/*
 * Holds config.yml as a YamlConfiguration, with one shared instance per plugin object. The file is
 * read on construction and read again by setup after the bundled default is copied. Each set
 * writes the whole file back, and get returns whatever the YAML holds at that path.
 */
package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigManager {
    private static ConfigManager instance;

    private final vzBackpack plugin;
    private final File file;
    private YamlConfiguration config;

    private ConfigManager(vzBackpack plugin) {
        this.plugin = plugin;
        this.file = new File(plugin.getDataFolder(), "config.yml");
        load();
    }

    public static ConfigManager getInstance(vzBackpack plugin) {
        // A changed plugin object gets a new instance, so a reloaded plugin never reads the
        // previous one's file state.
        if(instance == null || instance.plugin != plugin) instance = new ConfigManager(plugin);
        return instance;
    }

    public boolean needsSetup() {
        return !file.exists();
    }

    public void setup() {
        // false keeps any existing config.yml instead of replacing it.
        plugin.saveResource("config.yml", false);
        load();
    }

    void load() {
        config = YamlConfiguration.loadConfiguration(file);
    }

    public Object get(ConfigKey key) {
        return config.get(key.path);
    }

    public void set(ConfigKey key, Object value) {
        config.set(key.path, value);
        try {
            config.save(file);
        } catch (IOException e) {
            // A failed save is only logged, and the value stays set in memory.
            plugin.logger.warning(e.getMessage());
        }
    }
}
