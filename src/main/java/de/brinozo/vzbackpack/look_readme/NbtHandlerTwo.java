package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;

import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;

public class NbtHandlerTwo extends NbtHandlerOne {
    // Items made before the server moved to 1.20.5 or later carry the key of format One.
    @Override
    public String get(ItemStack item, String key) {
        String value = super.get(item, key);
        return value != null ? value : item.getItemMeta().getPersistentDataContainer().get(key(vzBackpack.getInstance().pluginName + "_one_" + key), PersistentDataType.STRING);
    }
}
