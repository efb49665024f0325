/*
 * Converts an item to Base64 text and back through Paper's own item byte form; deserialize reads
 * only text in that same form.
 */
package de.brinozo.vzbackpack.look_readme;

import java.util.Base64;

import org.bukkit.inventory.ItemStack;

public class PaperContentsSerializer implements ContentsSerializer {
    public String serialize(ItemStack item) {
        return Base64.getEncoder().encodeToString(item.serializeAsBytes());
    }

    public ItemStack deserialize(String data) {
        return ItemStack.deserializeBytes(Base64.getDecoder().decode(data));
    }
}
