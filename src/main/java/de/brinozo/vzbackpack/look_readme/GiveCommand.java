/*
 * Gives a player a backpack of the named colour, optionally renamed, and reports to both the
 * sender and the receiver. If the target's inventory has no room, only the sender is told, and the
 * item is not given.
 */
package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

// args: player, colour, custom name or null
public class GiveCommand implements CommandExecutor {
    private final vzBackpack plugin;

    public GiveCommand(vzBackpack plugin) {
        this.plugin = plugin;
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        Player player = Bukkit.getPlayer(args[0]);
        // The colour is upper-cased for DyeColor.valueOf, so "red" becomes RED, and an unknown
        // colour throws IllegalArgumentException.
        ItemStack backpack = plugin.nmsHandler.create(DyeColor.valueOf(args[1].toUpperCase()));
        if(args[2] != null) {
            ItemMeta meta = backpack.getItemMeta();
            meta.setDisplayName(args[2]);
            backpack.setItemMeta(meta);
        }
        // addItem returns the stacks it could not place, so a non-empty result means there was no
        // room.
        if(!player.getInventory().addItem(backpack).isEmpty()) {
            plugin.messages.send(sender, MessageKey.give_full, player.getName());
            return true;
        }
        plugin.messages.send(sender, MessageKey.give_sent, player.getName(), args[1]);
        plugin.messages.send(player, MessageKey.give_received, args[1]);
        return true;
    }
}
