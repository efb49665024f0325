package de.brinozo.vzbackpack.look_readme;

import org.bukkit.DyeColor;
import org.bukkit.inventory.ItemStack;

public interface NmsHandler {
    ItemStack create(DyeColor color);

    // null for any item that is not a backpack
    DyeColor getColor(ItemStack item);
}
