/*
 * Registers itself on construction and handles three player events. A right click while holding a
 * backpack opens the stored backpack, every inventory close goes to the backpack manager, and a
 * join sends the resource pack.
 */
package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class EventListener implements Listener {
    private final vzBackpack plugin;

    public EventListener(vzBackpack plugin) {
        this.plugin = plugin;
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        // getColor is null for anything that isn't a backpack, and the shown handler also returns
        // null for an empty hand.
        if(event.getAction().isRightClick() && plugin.nmsHandler.getColor(event.getItem()) != null) {
            // Cancelling stops the held item's normal right-click use.
            event.setCancelled(true);
            plugin.backpackManager.open(event.getPlayer());
        }
    }

    @EventHandler
    public void onClose(InventoryCloseEvent event) {
        // BackpackManager ignores inventories it didn't open, so every close can be passed on
        // without a check.
        plugin.backpackManager.close((Player) event.getPlayer(), event.getInventory());
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        plugin.packManager.send(event.getPlayer());
    }
}
