package de.brinozo.vzbackpack.look_readme;

import org.bukkit.inventory.ItemStack;

// Text in an item's persistent data, under the plugin's key prefix.
public interface NbtHandler {
    void set(ItemStack item, String key, String value);

    String get(ItemStack item, String key);
}
