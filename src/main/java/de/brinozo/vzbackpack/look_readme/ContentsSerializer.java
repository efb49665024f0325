/*
 * Encodes one item stack as a string and decodes it back.
 */
package de.brinozo.vzbackpack.look_readme;

import java.io.IOException;

import org.bukkit.inventory.ItemStack;

public interface ContentsSerializer {
    String serialize(ItemStack item) throws IOException;

    ItemStack deserialize(String data) throws IOException, ClassNotFoundException;
}
