/*
 * Bukkit command handler that toggles the pack visibility of the player who runs it and reports
 * the new state; other senders get the only-players message.
 */
package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class VisibilityCommand implements CommandExecutor {
    private final vzBackpack plugin;

    public VisibilityCommand(vzBackpack plugin) {
        this.plugin = plugin;
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(!(sender instanceof Player player)) {
            plugin.messages.send(sender, MessageKey.only_players);
            return true;
        }
        // The new state is the opposite of the current one, so a second run undoes the first, and
        // the reply is chosen from that new state.
        boolean visible = !plugin.packManager.isVisible(player);
        plugin.packManager.setVisible(player, visible);
        plugin.messages.send(player, visible ? MessageKey.visibility_shown : MessageKey.visibility_hidden);
        return true;
    }
}
