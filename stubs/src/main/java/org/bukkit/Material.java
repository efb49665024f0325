// Stand-in for Bukkit's Material: the items that the plugin names, and a few plain ones to try with.
package org.bukkit;

public enum Material {
    AIR, LEATHER, CHEST, STONE, DIRT, DIAMOND,
    WHITE_DYE, ORANGE_DYE, MAGENTA_DYE, LIGHT_BLUE_DYE, YELLOW_DYE, LIME_DYE, PINK_DYE, GRAY_DYE,
    LIGHT_GRAY_DYE, CYAN_DYE, PURPLE_DYE, BLUE_DYE, BROWN_DYE, GREEN_DYE, RED_DYE, BLACK_DYE
}
