/*
 * Opens 27-slot backpack inventories titled with the localised backpack name. It remembers each
 * open one in a set, so that close handling can tell backpacks apart from other inventories.
 */
package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class GuiManager {
    private final vzBackpack plugin;
    private final Set<Inventory> backpacks = new HashSet<>();

    public GuiManager(vzBackpack plugin) {
        this.plugin = plugin;
    }

    public void open(Player player, ItemStack[] contents) {
        Inventory inventory = Bukkit.createInventory(null, 27, plugin.getMessage(MessageKey.backpack_name));
        inventory.setContents(contents);
        backpacks.add(inventory);
        player.openInventory(inventory);
    }

    /**
     * This is true only on the first call for an inventory, so each opened backpack is saved at
     * most once.
     */
    public boolean remove(Inventory inventory) {
        return backpacks.remove(inventory);
    }
}
