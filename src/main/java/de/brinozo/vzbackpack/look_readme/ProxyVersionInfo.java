/*
 * Gson fills this from the reply's version object, keeping only name.
 */
package de.brinozo.vzbackpack.look_readme;

public class ProxyVersionInfo {
    private String name;

    public String getName() {
        return name;
    }
}
