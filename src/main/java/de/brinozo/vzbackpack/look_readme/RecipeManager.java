/*
 * Adds, looks up and removes one shaped recipe per DyeColor, each under a key in the plugin's
 * namespace, whose result is the item plugin.nmsHandler creates for that colour. register and
 * unregister return true only when every colour succeeded, while isRegistered is true as soon as
 * any single key is present.
 */
package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ShapedRecipe;

// A crafting recipe per colour: leather around the colour's dye, a chest below it.
public class RecipeManager {
    private final vzBackpack plugin;

    public RecipeManager(vzBackpack plugin) {
        this.plugin = plugin;
    }

    public boolean register() {
        boolean all = true;
        for(DyeColor color : DyeColor.values()) {
            // The dye is found by name, RED giving RED_DYE; &= keeps the loop going after a
            // failure so every colour is still tried.
            all &= Bukkit.addRecipe(new ShapedRecipe(key(color), plugin.nmsHandler.create(color))
                    .shape("LDL", "LCL", "LLL")
                    .setIngredient('L', Material.LEATHER)
                    .setIngredient('D', Material.valueOf(color + "_DYE"))
                    .setIngredient('C', Material.CHEST));
        }
        return all;
    }

    public boolean isRegistered() {
        for(DyeColor color : DyeColor.values()) {
            if(Bukkit.getRecipe(key(color)) != null) return true;
        }
        return false;
    }

    public boolean unregister() {
        boolean all = true;
        for(DyeColor color : DyeColor.values()) all &= Bukkit.removeRecipe(key(color));
        return all;
    }

    private NamespacedKey key(DyeColor color) {
        // So LIGHT_BLUE gives the key light_blue_backpack.
        return new NamespacedKey(plugin, color.name().toLowerCase() + "_backpack");
    }
}
