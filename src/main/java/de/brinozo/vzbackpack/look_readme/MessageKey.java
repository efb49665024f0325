/*
 * Lists every text the plugin looks up. Each constant's name is the key looked up in the current
 * language file, so renaming a constant needs the same change in every lang file.
 */
package de.brinozo.vzbackpack.look_readme;

// The help_ keys are the lines of /vzbackpack help.
public enum MessageKey {
    server_compatible, server_not_compatible, server_not_online_mode, unknown_servertype1, unknown_servertype2,
    unknown_servertype3, plugin_loaded, proxy_found, recipe_register, recipe_loaded, recipe_not_loaded,
    recipe_removed, recipe_not_removed, command_register, command_loaded, command_not_loaded, database_register,
    database_select, database_loaded, database_not_loaded, database_timeout, multi_resourcepack_unsupported,
    pack_download_failed, backpack_name, main_version, main_authors, main_hint, help_give,
    help_language, help_view, help_visibility, debug_enabled, debug_disabled, give_sent, give_received, give_full,
    language_changed, only_players, visibility_shown, visibility_hidden
}
