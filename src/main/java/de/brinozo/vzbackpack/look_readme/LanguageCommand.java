/*
 * Switches to the next language in declaration order, wrapping after the last. It then saves the
 * choice in the config and reloads the messages.
 */
package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class LanguageCommand implements CommandExecutor {
    private final vzBackpack plugin;

    public LanguageCommand(vzBackpack plugin) {
        this.plugin = plugin;
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // With two languages, en (0) becomes de (1), and de becomes (1+1)%2 = 0, which is en.
        Language next = Language.values()[(plugin.languageManager.language.ordinal() + 1) % Language.values().length];
        plugin.getConfigManager().set(ConfigKey.PLUGIN_LANGUAGE, next.name());
        plugin.languageManager.language = next;
        plugin.languageManager.load(next, sender);
        return true;
    }
}
