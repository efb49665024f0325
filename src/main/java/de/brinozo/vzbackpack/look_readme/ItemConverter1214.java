/*
 * Marks each backpack with an item model key in the plugin's namespace, named after its colour,
 * such as red_backpack. It writes one items definition per colour, and each definition points to
 * the model of the same name.
 */
package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;

import java.io.IOException;
import java.util.zip.ZipOutputStream;

import org.bukkit.DyeColor;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.meta.ItemMeta;

// From 1.21.4 on an item names its model, and the pack defines each one under items/.
public class ItemConverter1214 extends ItemConverter {
    public ItemConverter1214() {
        super(46);
    }

    @Override
    public void apply(ItemMeta meta, DyeColor color) {
        // Custom model data is not set here, so the base class's leather overrides play no part.
        meta.setItemModel(new NamespacedKey(vzBackpack.getInstance(), color.name().toLowerCase() + "_backpack"));
    }

    @Override
    public void writeModels(ZipOutputStream zip) throws IOException {
        for(DyeColor color : DyeColor.values()) {
            String name = color.name().toLowerCase() + "_backpack";
            PackExporter.write(zip, "assets/vzbackpack/items/" + name + ".json", "{\"model\":{\"type\":\"minecraft:model\",\"model\":\"vzbackpack:item/" + name + "\"}}");
        }
    }
}
