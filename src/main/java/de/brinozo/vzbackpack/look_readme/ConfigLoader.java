package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;

public class ConfigLoader {
    // Reads config.yml again, so that edits made while the server runs take effect.
    public static void load() {
        vzBackpack.getInstance().getConfigManager().load();
    }
}
