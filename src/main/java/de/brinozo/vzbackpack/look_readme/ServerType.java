/*
 * Keeps the detected server kind in one static field, UNKNOWN until set is first called.
 */
package de.brinozo.vzbackpack.look_readme;

public enum ServerType {
    PAPER, PURPUR, PUFFERFISH, LIGHTSPIGOT, SPIGOT, MOHIST, UNKNOWN;

    private static ServerType current = UNKNOWN;

    public static void set(ServerType type) {
        current = type;
    }

    public static ServerType get() {
        return current;
    }
}
