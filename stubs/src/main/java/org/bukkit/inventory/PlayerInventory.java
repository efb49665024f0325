// Stand-in for Bukkit's PlayerInventory: 36 slots, slot 0 is the main hand.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public class PlayerInventory extends Inventory {
    public PlayerInventory(Player player) {
        super(player, 36, player.getName());
    }

    public ItemStack getItemInMainHand() {
        return getContents()[0];
    }
}
