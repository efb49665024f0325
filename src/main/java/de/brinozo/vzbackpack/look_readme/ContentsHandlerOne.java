/*
 * Stores backpack contents as a JSON array that leaves out empty slots, and encodes each item with
 * the plugin's ContentsSerializer. Deserializing starts from an all-null array of the given size
 * and fills only the listed slots, so slots missing from the data stay empty.
 */
package de.brinozo.vzbackpack.look_readme;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.brinozo.vzbackpack.core.vzBackpack;

import java.io.IOException;

import org.bukkit.inventory.ItemStack;

// A JSON array with an entry for each filled slot: its number and the item under itemKeyName.
public class ContentsHandlerOne implements BackpackSerializer {
    public String serialize(ItemStack[] contents) throws IOException {
        JsonArray entries = new JsonArray();
        // For 27 slots with items only in slots 0 and 5, the result has two entries, one with slot
        // 0 and one with slot 5.
        for(int slot = 0; slot < contents.length; slot++) {
            if(contents[slot] == null) continue;
            JsonObject entry = new JsonObject();
            entry.addProperty("slot", slot);
            entry.addProperty(vzBackpack.itemKeyName, vzBackpack.getInstance().contentsSerializer.serialize(contents[slot]));
            entries.add(entry);
        }
        return entries.toString();
    }

    public ItemStack[] deserialize(String data, int size) throws IOException, ClassNotFoundException {
        ItemStack[] contents = new ItemStack[size];
        for(JsonElement element : JsonParser.parseString(data).getAsJsonArray()) {
            JsonObject entry = element.getAsJsonObject();
            // A stored slot at or above size throws ArrayIndexOutOfBoundsException; for example,
            // slot 30 read with a size of 27.
            contents[entry.get("slot").getAsInt()] = vzBackpack.getInstance().contentsSerializer.deserialize(item(entry).getAsString());
        }
        return contents;
    }

    /**
     * Subclasses override this to look the item up under another key.
     */
    protected JsonElement item(JsonObject entry) {
        return entry.get(vzBackpack.itemKeyName);
    }
}
