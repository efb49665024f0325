/*
 * Holds the messages of the current language, loaded from lang/<language>.yml in the data folder.
 * get returns null for a key missing from that file.
 */
package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;

import java.io.File;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

public class LanguageManager {
    private final vzBackpack plugin;
    private YamlConfiguration messages;

    public Language language;

    public LanguageManager(vzBackpack plugin) {
        this.plugin = plugin;
    }

    public void load(Language language, CommandSender sender) {
        messages = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), "lang/" + language + ".yml"));
        // The confirmation is sent after loading, so it already appears in the new language.
        if(sender != null) plugin.messages.send(sender, MessageKey.language_changed);
    }

    public String get(MessageKey key) {
        return messages.getString(key.name());
    }
}
