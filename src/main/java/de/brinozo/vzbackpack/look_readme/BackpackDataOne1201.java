/*
 * Creates backpack items and reads their colour back. A leather item gets the localised backpack
 * name behind a formatting prefix, a colour-specific look from the item converter, and the
 * colour's enum name stored through the NBT handler, which getColor later reads.
 */
package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class BackpackDataOne1201 implements NmsHandler {
    public ItemStack create(DyeColor color) {
        vzBackpack plugin = vzBackpack.getInstance();
        ItemStack item = new ItemStack(Material.LEATHER);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("§6" + plugin.getMessage(MessageKey.backpack_name));
        plugin.itemConverter.apply(meta, color);
        item.setItemMeta(meta);
        plugin.nbtHandler.set(item, "color", color.name());
        return item;
    }

    public DyeColor getColor(ItemStack item) {
        String color = item == null ? null : vzBackpack.getInstance().nbtHandler.get(item, "color");
        // DyeColor.valueOf throws IllegalArgumentException unless the stored text exactly matches
        // an enum constant name.
        return color == null ? null : DyeColor.valueOf(color);
    }
}
