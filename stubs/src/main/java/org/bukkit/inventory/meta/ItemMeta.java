// Stand-in for Bukkit's ItemMeta.
package org.bukkit.inventory.meta;

import java.io.Serializable;

import org.bukkit.NamespacedKey;
import org.bukkit.persistence.PersistentDataContainer;

public class ItemMeta implements Serializable {
    private String displayName;
    private Integer customModelData;
    private NamespacedKey itemModel;
    private Integer maxStackSize;
    private final PersistentDataContainer container = new PersistentDataContainer();

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    public void setCustomModelData(Integer data) {
        customModelData = data;
    }

    public void setItemModel(NamespacedKey model) {
        itemModel = model;
    }

    /**
     * No range check, where Bukkit rejects a size that is not positive.
     */
    public void setMaxStackSize(Integer max) {
        maxStackSize = max;
    }

    public PersistentDataContainer getPersistentDataContainer() {
        return container;
    }

    @Override
    public String toString() {
        return "{" + displayName + " " + customModelData + " " + itemModel + " " + maxStackSize + " " + container + "}";
    }
}
