// Stand-in for Bukkit's Recipe (keyed, as its shaped recipes are).
package org.bukkit.inventory;

import org.bukkit.NamespacedKey;

public interface Recipe {
    ItemStack getResult();

    NamespacedKey getKey();
}
