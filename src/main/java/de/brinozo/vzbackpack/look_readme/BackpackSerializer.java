/*
 * Turns a backpack's slot array into a single stored string and back, given the slot count.
 */
package de.brinozo.vzbackpack.look_readme;

import java.io.IOException;

import org.bukkit.inventory.ItemStack;

public interface BackpackSerializer {
    String serialize(ItemStack[] contents) throws IOException;

    ItemStack[] deserialize(String data, int size) throws IOException, ClassNotFoundException;
}
