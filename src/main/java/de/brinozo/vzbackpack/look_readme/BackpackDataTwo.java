/*
 * Builds backpacks as BackpackDataOne1201 does, then caps their stack size at one so that each
 * backpack takes a slot alone.
 */
package de.brinozo.vzbackpack.look_readme;

import org.bukkit.DyeColor;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

// From 1.20.5 on an item can be kept from stacking.
public class BackpackDataTwo extends BackpackDataOne1201 {
    @Override
    public ItemStack create(DyeColor color) {
        ItemStack item = super.create(color);
        ItemMeta meta = item.getItemMeta();
        meta.setMaxStackSize(1);
        // The meta is a copy, so the cap takes effect only once the meta is set back on the item.
        item.setItemMeta(meta);
        return item;
    }
}
