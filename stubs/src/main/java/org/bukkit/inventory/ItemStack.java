// Stand-in for Bukkit's ItemStack; Paper's byte form is the Java serialization of the stack.
package org.bukkit.inventory;

import java.io.*;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Serializable {
    private final Material type;
    private final int amount;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    /**
     * Every type gets a meta here, while Bukkit returns null for air.
     */
    public ItemMeta getItemMeta() {
        return read(serialize(meta));
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = read(serialize(meta));
    }

    public byte[] serializeAsBytes() {
        return serialize(this);
    }

    @Override
    public ItemStack clone() {
        return deserializeBytes(serializeAsBytes());
    }

    private static byte[] serialize(Serializable value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    public static ItemStack deserializeBytes(byte[] bytes) {
        return read(bytes);
    }

    @SuppressWarnings("unchecked")
    private static <T> T read(byte[] bytes) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return (T) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public String toString() {
        return amount + "x" + type + meta;
    }
}
