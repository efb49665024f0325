/*
 * Shows the plugin's name, version and authors from its plugin description, plus a hint, framed by
 * the in-game header and footer. It ignores its arguments and returns true on every call.
 */
package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class MainCommand implements CommandExecutor {
    private final vzBackpack plugin;

    public MainCommand(vzBackpack plugin) {
        this.plugin = plugin;
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        sender.sendMessage(plugin.ingameHeader);
        // The message's format placeholders take the name first and the version second.
        plugin.messages.send(sender, MessageKey.main_version, plugin.getDescription().getName(), plugin.getDescription().getVersion());
        plugin.messages.send(sender, MessageKey.main_authors, String.join(", ", plugin.getDescription().getAuthors()));
        plugin.messages.send(sender, MessageKey.main_hint);
        sender.sendMessage(plugin.ingameFooter);
        return true;
    }
}
