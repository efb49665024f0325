/*
 * On construction, copies from the plugin jar only the language files that are missing, leaving
 * existing ones untouched. It then sends prefixed messages with filled-in placeholders.
 */
package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;

import java.io.File;

import org.bukkit.command.CommandSender;

public class MessageManager {
    private final vzBackpack plugin;

    public MessageManager(vzBackpack plugin) {
        this.plugin = plugin;
        for(Language language : Language.values()) {
            String path = "lang/" + language + ".yml";
            if(!new File(plugin.getDataFolder(), path).exists()) plugin.saveResource(path, false);
        }
    }

    public void send(CommandSender sender, MessageKey key, Object... args) {
        // The args fill the message's format placeholders through String.formatted, in order.
        sender.sendMessage(plugin.getPrefix(PrefixType.ingame) + plugin.getMessage(key).formatted(args));
    }
}
