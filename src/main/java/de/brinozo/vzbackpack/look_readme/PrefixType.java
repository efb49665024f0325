/*
 * Picks which prefix the plugin's getPrefix gives: console or in-game.
 */
package de.brinozo.vzbackpack.look_readme;

public enum PrefixType {
    console, ingame
}
