/*
 * Uses NmsAdapter1201's single-pack behaviour unchanged, under its own class name.
 */
package de.brinozo.vzbackpack.look_readme;

public class NmsAdapter1201Spigot extends NmsAdapter1201 {
}
