/*
 * Flips the plugin's debug flag and tells the sender the new state. The command ignores its
 * arguments and returns true on every call.
 */
package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class DebugCommand implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        vzBackpack plugin = vzBackpack.getInstance();
        plugin.setDebug(!plugin.isDebug());
        // The message is chosen after the toggle, so it shows the new state.
        plugin.messages.send(sender, plugin.isDebug() ? MessageKey.debug_enabled : MessageKey.debug_disabled);
        return true;
    }
}
