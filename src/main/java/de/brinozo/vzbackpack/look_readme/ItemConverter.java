/*
 * Base class for the per-version item look. It carries the resource pack format number, and by
 * default marks a backpack with custom model data and writes leather.json overrides that map each
 * value to that colour's backpack model.
 */
package de.brinozo.vzbackpack.look_readme;

import java.io.IOException;
import java.util.zip.ZipOutputStream;

import org.bukkit.DyeColor;
import org.bukkit.inventory.meta.ItemMeta;

public abstract class ItemConverter {
    public final int packFormat;

    protected ItemConverter(int packFormat) {
        this.packFormat = packFormat;
    }

    public void apply(ItemMeta meta, DyeColor color) {
        // Adding one keeps 0 unused, so the first DyeColor gets 1 and the last of the sixteen gets
        // 16, the same numbers writeModels writes.
        meta.setCustomModelData(color.ordinal() + 1);
    }

    // Leather keeps its own look and gets a custom_model_data override for each colour.
    public void writeModels(ZipOutputStream zip) throws IOException {
        StringBuilder overrides = new StringBuilder();
        for(DyeColor color : DyeColor.values()) {
            // Every entry except the first is preceded by a comma, which keeps the overrides a
            // valid JSON array.
            overrides.append(color.ordinal() == 0 ? "" : ",").append("{\"predicate\":{\"custom_model_data\":%d},\"model\":\"vzbackpack:item/%s_backpack\"}".formatted(color.ordinal() + 1, color.name().toLowerCase()));
        }
        PackExporter.write(zip, "assets/minecraft/models/item/leather.json", "{\"parent\":\"minecraft:item/generated\",\"textures\":{\"layer0\":\"minecraft:item/leather\"},\"overrides\":[" + overrides + "]}");
    }
}
