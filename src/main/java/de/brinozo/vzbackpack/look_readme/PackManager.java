/*
 * Decides which resource pack URL and SHA-1 hash players get, and sends the pack to each joining
 * player who hasn't hidden it. load takes the external server's url and hash when one exists.
 * Otherwise, if getWebServer has a URL, it hashes the exported zip for this protocol version
 * itself. Visibility is stored per player in the usersettings table, and changing it sends or
 * withdraws the pack at once through the version adapter.
 */
package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;

import java.nio.file.Files;
import java.security.MessageDigest;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.UUID;

import org.bukkit.entity.Player;

public class PackManager {
    /**
     * A fixed name-based UUID, so every send and remove refers to the same pack, even across
     * restarts.
     */
    private static final UUID PACK_ID = UUID.nameUUIDFromBytes("vzbackpack".getBytes());

    private final vzBackpack plugin;
    private String url;
    private byte[] hash;

    public PackManager(vzBackpack plugin) {
        this.plugin = plugin;
    }

    public void load() {
        ExternalWebServer external = plugin.getExternalWebServer();
        if(external != null) {
            url = external.getUrl();
            // If the external download failed, both are null, and send then does nothing.
            hash = external.getHash();
        } else if(plugin.getWebServer().getUrl() != null) {
            try {
                hash = MessageDigest.getInstance("SHA-1").digest(Files.readAllBytes(PackExporter.file(plugin.protocolVersion).toPath()));
                // url is set only after hashing succeeds, so a missing zip leaves url null and no
                // pack is sent.
                url = plugin.getWebServer().getUrl();
            } catch(Exception e) {
                plugin.logger.warning(plugin.getPrefix(PrefixType.console) + "No resource pack: " + e);
            }
        }
    }

    public void send(Player player) {
        // Without load, or after a failed load, url stays null and joining players get nothing.
        if(url != null && isVisible(player)) plugin.nmsAdapter.sendPack(player, PACK_ID, url, hash);
    }

    public boolean isVisible(Player player) {
        try(Connection connection = plugin.dataSource.getConnection();
            PreparedStatement statement = connection.prepareStatement("SELECT visibility FROM usersettings WHERE UUID = ?")) {
            statement.setString(1, player.getUniqueId().toString());
            ResultSet result = statement.executeQuery();
            // A missing row counts as visible, and any stored value other than "visible" counts as
            // hidden.
            return !result.next() || result.getString(1).equals("visible");
        } catch(SQLException e) {
            plugin.logger.warning(plugin.getPrefix(PrefixType.console) + e.getMessage());
            // A database error also counts as visible, so the pack is still sent.
            return true;
        }
    }

    public void setVisible(Player player, boolean visible) {
        try(Connection connection = plugin.dataSource.getConnection();
            PreparedStatement statement = connection.prepareStatement("REPLACE INTO usersettings (UUID, visibility) VALUES (?, ?)")) {
            statement.setString(1, player.getUniqueId().toString());
            statement.setString(2, visible ? "visible" : "hidden");
            statement.executeUpdate();
        } catch(SQLException e) {
            plugin.logger.warning(plugin.getPrefix(PrefixType.console) + e.getMessage());
        }
        // The pack is sent or withdrawn even when the database write failed, so the change lasts
        // only until the player's next join.
        if(visible) send(player);
        else plugin.nmsAdapter.removePack(player, PACK_ID);
    }
}
