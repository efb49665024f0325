// Stand-in for Bukkit's Inventory: empty slots are null.
package org.bukkit.inventory;

import java.util.*;

public class Inventory {
    private final ItemStack[] contents;
    private final String title;

    public Inventory(InventoryHolder holder, int size, String title) {
        this.contents = new ItemStack[size];
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public ItemStack[] getContents() {
        return contents.clone();
    }

    public void setContents(ItemStack[] items) {
        System.arraycopy(items, 0, contents, 0, items.length);
    }

    public void setItem(int slot, ItemStack item) {
        contents[slot] = item;
    }

    // Each item goes into the first empty slot; what finds none comes back, by its argument index.
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int slot = Arrays.asList(contents).indexOf(null);
            if (slot < 0) left.put(i, items[i]);
            else contents[slot] = items[i];
        }
        return left;
    }

    @Override
    public String toString() {
        return title + " " + Arrays.toString(contents);
    }
}
