/*
 * Names each config setting together with its dotted YAML path in config.yml. ConfigManager reads
 * and writes each value by that path.
 */
package de.brinozo.vzbackpack.look_readme;

public enum ConfigKey {
    PLUGIN_LANGUAGE("language"),
    CRAFT_RECIPES_ENABLED("recipes"),
    EXPORT_PACKS("resourcepack.export"),
    WEBSERVER_ENABLED("webserver.enabled"),
    WEBSERVER_HOST("webserver.host"),
    WEBSERVER_PORT("webserver.port"),
    WEBSERVER_EXTERNAL("webserver.external"),
    WEBSERVER_EXTERNAL_URL("webserver.external-url"),
    PROXY_HOST("proxy.host"),
    PROXY_PORT("proxy.port");

    public final String path;

    ConfigKey(String path) {
        this.path = path;
    }
}
