/*
 * Links the backpack GUI to storage. Opening loads the player's saved contents and shows them, and
 * closing saves an inventory's contents. Load and save errors are logged to the console and not
 * thrown.
 */
package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class BackpackManager {
    private final vzBackpack plugin;

    public BackpackManager(vzBackpack plugin) {
        this.plugin = plugin;
    }

    // A backpack that can't be read stays shut, so that closing it can't overwrite what is stored.
    public void open(Player player) {
        try {
            plugin.guiManager.open(player, plugin.inventoryManager.load(player));
        } catch(Exception e) {
            plugin.logger.warning(plugin.getPrefix(PrefixType.console) + e);
        }
    }

    public void close(Player player, Inventory inventory) {
        // remove is false for any inventory not opened through GuiManager.open, so closing a chest
        // or the player's own inventory writes nothing.
        if(!plugin.guiManager.remove(inventory)) return;
        try {
            plugin.inventoryManager.save(player, inventory.getContents());
        } catch(Exception e) {
            plugin.logger.warning(plugin.getPrefix(PrefixType.console) + e);
        }
    }
}
