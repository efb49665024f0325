/*
 * Rereads config.yml from disk through the plugin's config manager.
 */
package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;

public class ConfigLoader {
    public static void load() {
        vzBackpack.getInstance().getConfigManager().load();
    }
}
