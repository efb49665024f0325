/*
 * Gson fills this from the status JSON; only version is read.
 */
package de.brinozo.vzbackpack.look_readme;

public class ProxyResponse {
    private ProxyVersionInfo version;

    public ProxyVersionInfo getVersion() {
        return version;
    }
}
