/*
 * Serves the pack exported for the given protocol version over HTTP at /vzbackpack.zip on the
 * configured port, using the JDK's built-in server, and builds the address from the configured
 * host and that port. When disabled, or when the port cannot be bound, server and url stay null
 * and stop does nothing.
 */
package de.brinozo.vzbackpack.look_readme;

import com.sun.net.httpserver.HttpServer;

import de.brinozo.vzbackpack.core.vzBackpack;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class WebServer {
    private HttpServer server;
    private String url;

    public WebServer(int protocolVersion, boolean enabled) {
        if(!enabled) return;
        vzBackpack plugin = vzBackpack.getInstance();
        File pack = PackExporter.file(protocolVersion);
        int port = (Integer) plugin.getConfigManager().get(ConfigKey.WEBSERVER_PORT);
        try {
            server = HttpServer.create(new InetSocketAddress(port), 0);
            server.createContext("/vzbackpack.zip", exchange -> {
                // The file is checked on each request, so a pack written after start is served and
                // a missing one gets 404 with no body, which -1 signals.
                if(pack.exists()) {
                    exchange.sendResponseHeaders(200, pack.length());
                    Files.copy(pack.toPath(), exchange.getResponseBody());
                } else {
                    exchange.sendResponseHeaders(404, -1);
                }
                exchange.close();
            });
            server.start();
            url = "http://" + plugin.getConfigManager().get(ConfigKey.WEBSERVER_HOST) + ":" + port + "/vzbackpack.zip";
        } catch(IOException e) {
            plugin.logger.warning(plugin.getPrefix(PrefixType.console) + "Web server: " + e.getMessage());
        }
    }

    // null when the web server is off
    public String getUrl() {
        return url;
    }

    public void stop() {
        if(server != null) server.stop(0);
    }
}
