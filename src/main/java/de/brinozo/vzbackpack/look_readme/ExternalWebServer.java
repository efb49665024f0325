/*
 * start reads the configured external URL, downloads the whole file and hashes it with SHA-1. The
 * url and hash it exposes are what PackManager sends. If the download or the hashing fails, both
 * stay null and a warning with the address is logged.
 */
package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;

import java.io.InputStream;
import java.net.URI;
import java.security.MessageDigest;

// A pack served elsewhere: downloaded once for the SHA-1 that clients check it against.
public class ExternalWebServer {
    private final vzBackpack plugin;
    private String url;
    private byte[] hash;

    public ExternalWebServer(vzBackpack plugin) {
        this.plugin = plugin;
    }

    public void start() {
        String address = (String) plugin.getConfigManager().get(ConfigKey.WEBSERVER_EXTERNAL_URL);
        try(InputStream in = URI.create(address).toURL().openStream()) {
            hash = MessageDigest.getInstance("SHA-1").digest(in.readAllBytes());
            // The url is assigned only after the hash, so a non-null url always comes with its
            // hash.
            url = address;
        } catch(Exception e) {
            plugin.logger.warning(plugin.getPrefix(PrefixType.console) + plugin.getMessage(MessageKey.pack_download_failed).formatted(address) + " " + e);
        }
    }

    public String getUrl() {
        return url;
    }

    public byte[] getHash() {
        return hash;
    }
}
