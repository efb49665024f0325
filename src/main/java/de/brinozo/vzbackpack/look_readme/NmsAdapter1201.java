package de.brinozo.vzbackpack.look_readme;

import java.util.UUID;

import org.bukkit.entity.Player;

// Before 1.20.3 a player has one server pack, which a server can't take back.
public class NmsAdapter1201 implements NmsAdapter {
    public void sendPack(Player player, UUID id, String url, byte[] hash) {
        player.setResourcePack(url, hash);
    }

    public void removePack(Player player, UUID id) {
        throw new UnsupportedOperationException();
    }
}
