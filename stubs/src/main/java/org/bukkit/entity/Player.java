// Stand-in for Bukkit's Player: what it is sent is printed, as the game client would show it.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.*;

public class Player implements CommandSender, InventoryHolder {
    private final String name;
    private final UUID uuid;
    private final PlayerInventory inventory;
    private Inventory openInventory;
    private boolean op;

    // Without a UUID the player gets the one an offline-mode server gives the name.
    public Player(String name, UUID uuid) {
        this.name = name;
        this.uuid = uuid != null ? uuid : UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.inventory = new PlayerInventory(this);
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /**
     * Every permission follows op alone, unlike Bukkit, where permissions that default to true
     * hold for players who aren't op.
     */
    public boolean hasPermission(String permission) {
        return op;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public Inventory getOpenInventory() {
        return openInventory;
    }

    /**
     * No open event fires, and an inventory already open is replaced without a close event, unlike
     * Bukkit.
     */
    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        sendMessage("(opens " + inventory.getTitle() + ")");
    }

    public void closeInventory() {
        Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this, openInventory));
        openInventory = null;
    }

    public void sendMessage(String message) {
        Logger.getLogger("").info("[to " + name + "] " + message);
    }

    public void setResourcePack(String url, byte[] hash) {
        sendMessage("(resource pack " + url + " sha1 " + HexFormat.of().formatHex(hash) + ")");
    }

    public void addResourcePack(UUID id, String url, byte[] hash, String prompt, boolean force) {
        sendMessage("(adds resource pack " + id + " " + url + " sha1 " + HexFormat.of().formatHex(hash) + ")");
    }

    public void removeResourcePack(UUID id) {
        sendMessage("(removes resource pack " + id + ")");
    }
}
