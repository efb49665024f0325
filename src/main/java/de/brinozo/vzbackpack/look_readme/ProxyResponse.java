package de.brinozo.vzbackpack.look_readme;

// The status answer of the server behind proxy.host and proxy.port, as Gson reads it.
public class ProxyResponse {
    private ProxyVersionInfo version;

    public ProxyVersionInfo getVersion() {
        return version;
    }
}
