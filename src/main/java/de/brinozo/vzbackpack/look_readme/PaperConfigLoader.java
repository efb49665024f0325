/*
 * Reads Paper's global settings and Spigot's settings as YAML, each from its path under the
 * server's world container. Bukkit's loader gives an empty configuration when a file is absent, so
 * a lookup then finds no keys instead of failing.
 */
package de.brinozo.vzbackpack.look_readme;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;

public class PaperConfigLoader {
    public YamlConfiguration getPaperConfig() throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, ClassNotFoundException, NoSuchFieldException {
        return YamlConfiguration.loadConfiguration(new File(Bukkit.getWorldContainer(), "config/paper-global.yml"));
    }

    public YamlConfiguration getSpigotConfig() {
        return YamlConfiguration.loadConfiguration(new File(Bukkit.getWorldContainer(), "spigot.yml"));
    }
}
