/*
 * Uses NmsAdapter1203's multi-pack handling unchanged, under its own class name.
 */
package de.brinozo.vzbackpack.look_readme;

public class NmsAdapter1203Spigot extends NmsAdapter1203 {
}
