package de.brinozo.vzbackpack.look_readme;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.brinozo.vzbackpack.core.vzBackpack;

public class ContentsHandlerTwo extends ContentsHandlerOne {
    // Backpacks saved before the server moved to 1.20.5 or later keep their items under "item".
    @Override
    protected JsonElement item(JsonObject entry) {
        return entry.has(vzBackpack.itemKeyName) ? entry.get(vzBackpack.itemKeyName) : entry.get("item");
    }
}
