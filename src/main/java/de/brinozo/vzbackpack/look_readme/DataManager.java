/*
 * Keeps the debug flag in data.yml across restarts. load reads the file, apply copies its debug
 * value into the plugin, and shutdown rereads the file and writes the current flag back, so the
 * file's other keys survive.
 */
package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class DataManager {
    private final vzBackpack plugin;
    private final File file;

    public DataManager(vzBackpack plugin) {
        this.plugin = plugin;
        this.file = new File(plugin.getDataFolder(), "data.yml");
    }

    public YamlConfiguration load() {
        return YamlConfiguration.loadConfiguration(file);
    }

    public void apply(YamlConfiguration data) {
        // getBoolean yields false for a missing key, so a new file starts with debug off.
        plugin.setDebug(data.getBoolean("debug"));
    }

    public void shutdown() {
        YamlConfiguration data = load();
        data.set("debug", plugin.isDebug());
        try {
            data.save(file);
        } catch (IOException e) {
            plugin.logger.warning(e.getMessage());
        }
    }
}
