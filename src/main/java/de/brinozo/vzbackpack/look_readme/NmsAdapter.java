/*
 * Sends a server resource pack, identified by a UUID, to one player, or withdraws it.
 */
package de.brinozo.vzbackpack.look_readme;

import java.util.UUID;

import org.bukkit.entity.Player;

public interface NmsAdapter {
    void sendPack(Player player, UUID id, String url, byte[] hash);

    void removePack(Player player, UUID id);
}
