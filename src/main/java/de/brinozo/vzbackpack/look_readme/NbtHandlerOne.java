/*
 * Stores and reads string values in an item's persistent data container. Each key is the plugin's
 * data key prefix plus the given name, in the plugin's namespace. set changes a copy of the meta
 * and writes it back to the item.
 */
package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;

import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class NbtHandlerOne implements NbtHandler {
    public void set(ItemStack item, String key, String value) {
        ItemMeta meta = item.getItemMeta();
        meta.getPersistentDataContainer().set(key(vzBackpack.getInstance().dataKeyPrefix + key), PersistentDataType.STRING, value);
        item.setItemMeta(meta);
    }

    public String get(ItemStack item, String key) {
        // This returns null when the key is absent, which callers read as "not a backpack".
        return item.getItemMeta().getPersistentDataContainer().get(key(vzBackpack.getInstance().dataKeyPrefix + key), PersistentDataType.STRING);
    }

    protected NamespacedKey key(String name) {
        return new NamespacedKey(vzBackpack.getInstance(), name);
    }
}
