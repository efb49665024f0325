/*
 * Reads and writes each player's backpack as one row of the backpacks table, keyed by UUID string.
 * It converts between 27 slots and the stored text with the plugin's backpack serializer. Database
 * and serializer errors go to the caller, which logs them.
 */
package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class InventoryManager {
    private final vzBackpack plugin;

    public InventoryManager(vzBackpack plugin) {
        this.plugin = plugin;
    }

    public ItemStack[] load(Player player) throws Exception {
        try(Connection connection = plugin.dataSource.getConnection();
            PreparedStatement statement = connection.prepareStatement("SELECT content FROM backpacks WHERE UUID = ?")) {
            statement.setString(1, player.getUniqueId().toString());
            ResultSet result = statement.executeQuery();
            // A player with no row yet gets 27 empty slots, the same size GuiManager opens.
            return result.next() ? plugin.backpackSerializer.deserialize(result.getString(1), 27) : new ItemStack[27];
        }
    }

    public void save(Player player, ItemStack[] contents) throws Exception {
        try(Connection connection = plugin.dataSource.getConnection();
            PreparedStatement statement = connection.prepareStatement("REPLACE INTO backpacks (UUID, name, content) VALUES (?, ?, ?)")) {
            statement.setString(1, player.getUniqueId().toString());
            statement.setString(2, player.getName());
            statement.setString(3, plugin.backpackSerializer.serialize(contents));
            statement.executeUpdate();
        }
    }
}
