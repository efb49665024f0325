/*
 * Gets Paper's plugin metadata from the plugin's shared instance, looked up again on each call.
 */
package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;

import io.papermc.paper.plugin.configuration.PluginMeta;

public class PaperVersionAdapter {
    public PluginMeta getPluginMeta() {
        return vzBackpack.getInstance().getPluginMeta();
    }
}
