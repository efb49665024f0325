/*
 * Adds the pack under its UUID alongside any other packs, without a prompt and without forcing it,
 * and removes it again by that UUID.
 */
package de.brinozo.vzbackpack.look_readme;

import java.util.UUID;

import org.bukkit.entity.Player;

public class NmsAdapter1203 implements NmsAdapter {
    public void sendPack(Player player, UUID id, String url, byte[] hash) {
        player.addResourcePack(id, url, hash, null, false);
    }

    public void removePack(Player player, UUID id) {
        player.removeResourcePack(id);
    }
}
