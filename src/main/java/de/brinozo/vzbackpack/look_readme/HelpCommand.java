/*
 * Prints the help text between the in-game header and footer by sending every MessageKey whose
 * name starts with help_, in enum declaration order.
 */
package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class HelpCommand implements CommandExecutor {
    private final vzBackpack plugin;

    public HelpCommand(vzBackpack plugin) {
        this.plugin = plugin;
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        sender.sendMessage(plugin.ingameHeader);
        // A new help line needs only a help_ key in MessageKey and its text in each language file.
        for(MessageKey key : MessageKey.values()) {
            if(key.name().startsWith("help_")) plugin.messages.send(sender, key);
        }
        sender.sendMessage(plugin.ingameFooter);
        return true;
    }
}
