/*
 * Converts an item to Base64 text and back by passing it through Bukkit's object streams, Java
 * serialization extended for Bukkit's serializable types; deserialize undoes serialize step by
 * step.
 */
package de.brinozo.vzbackpack.look_readme;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;

import org.bukkit.inventory.ItemStack;
import org.bukkit.util.io.BukkitObjectInputStream;
import org.bukkit.util.io.BukkitObjectOutputStream;

public class SpigotContentsSerializer implements ContentsSerializer {
    public String serialize(ItemStack item) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream before toByteArray flushes every written byte into the buffer.
        try(BukkitObjectOutputStream out = new BukkitObjectOutputStream(bytes)) {
            out.writeObject(item);
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    public ItemStack deserialize(String data) throws IOException, ClassNotFoundException {
        try(BukkitObjectInputStream in = new BukkitObjectInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(data)))) {
            // A stream holding anything other than an item fails this cast with
            // ClassCastException.
            return (ItemStack) in.readObject();
        }
    }
}
