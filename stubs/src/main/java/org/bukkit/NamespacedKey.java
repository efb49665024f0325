// Stand-in for Bukkit's NamespacedKey.
package org.bukkit;

import java.io.Serializable;

import org.bukkit.plugin.Plugin;

/**
 * Unlike Bukkit, no character validation.
 */
public record NamespacedKey(String namespace, String key) implements Serializable {
    public NamespacedKey(Plugin plugin, String key) {
        this(plugin.getName().toLowerCase(), key);
    }

    @Override
    public String toString() {
        return namespace + ":" + key;
    }
}
