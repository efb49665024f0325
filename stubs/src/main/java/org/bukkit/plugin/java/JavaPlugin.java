// Stand-in for Bukkit's JavaPlugin, described by the plugin.yml beside it.
package org.bukkit.plugin.java;

import io.papermc.paper.plugin.configuration.PluginMeta;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.*;

import org.bukkit.*;
import org.bukkit.plugin.*;

public abstract class JavaPlugin implements Plugin {
    private final PluginDescriptionFile description = new PluginDescriptionFile(getResource("plugin.yml"));
    private final File dataFolder = new File(Bukkit.getWorldContainer(), "plugins/" + description.getName());
    private boolean enabled;

    public void onLoad() {
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    // A Throwable out of onEnable or onDisable is logged, and the plugin ends disabled.
    public final void setEnabled(boolean enabled) {
        if (this.enabled == enabled) return;
        this.enabled = enabled;
        try {
            if (enabled) onEnable();
            else onDisable();
        } catch (Throwable e) {
            getLogger().log(Level.SEVERE, "Error occurred while " + (enabled ? "enabling " : "disabling ") + getName(), e);
            if (enabled) Bukkit.getPluginManager().disablePlugin(this);
        }
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public InputStream getResource(String path) {
        return getClass().getClassLoader().getResourceAsStream(path);
    }

    public void saveResource(String path, boolean replace) {
        File file = new File(dataFolder, path);
        // An existing file is kept silently, where Bukkit logs a warning.
        if (file.exists() && !replace) return;
        file.getParentFile().mkdirs();
        try (InputStream in = getResource(path)) {
            Files.write(file.toPath(), in.readAllBytes());
        } catch (IOException e) {
            getLogger().log(Level.SEVERE, "Could not save " + path, e);
        }
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public PluginMeta getPluginMeta() {
        return description;
    }

    /**
     * Messages carry no plugin-name prefix here, unlike Bukkit's plugin logger.
     */
    public Logger getLogger() {
        return Logger.getLogger(getName());
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getName() {
        return description.getName();
    }
}
