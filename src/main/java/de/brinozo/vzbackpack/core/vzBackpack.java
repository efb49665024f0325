/*
 * Starts and stops a Bukkit plugin for backpacks and does all of its server-specific wiring in one
 * place. onEnable checks Java, then prepares config, language and managers. It parses the server
 * software and Minecraft version from the server's version string and picks one matching set of
 * version-specific adapters, serializers and item converters, exposed through the public fields
 * and getInstance. It then validates online mode or the proxy setup, registers recipes and
 * CommandAPI commands, starts the web servers and launches an asynchronous database setup. Calls
 * run in the order onLoad, onEnable, onDisable, and any failed check disables the plugin and
 * returns early.
 */
package de.brinozo.vzbackpack.core;

import com.zaxxer.hikari.HikariDataSource;

import de.brinozo.vzbackpack.api.Metrics;
import de.brinozo.vzbackpack.look_readme.ContentsSerializer;
import de.brinozo.vzbackpack.look_readme.PaperContentsSerializer;
import de.brinozo.vzbackpack.look_readme.SpigotContentsSerializer;
import de.brinozo.vzbackpack.look_readme.MessageManager;
import de.brinozo.vzbackpack.look_readme.ConfigManager;
import de.brinozo.vzbackpack.look_readme.ProxyLookup;
import de.brinozo.vzbackpack.look_readme.ProxyResponse;
import de.brinozo.vzbackpack.look_readme.ProxyVersionInfo;
import de.brinozo.vzbackpack.look_readme.DataManager;
import de.brinozo.vzbackpack.look_readme.ExternalWebServer;
import de.brinozo.vzbackpack.look_readme.WebServer;
import de.brinozo.vzbackpack.look_readme.LanguageManager;
import de.brinozo.vzbackpack.look_readme.BackpackSerializer;
import de.brinozo.vzbackpack.look_readme.ContentsHandlerOne;
import de.brinozo.vzbackpack.look_readme.ContentsHandlerTwo;
import de.brinozo.vzbackpack.look_readme.PackExporter;
import de.brinozo.vzbackpack.look_readme.NbtHandler;
import de.brinozo.vzbackpack.look_readme.BackpackManager;
import de.brinozo.vzbackpack.look_readme.InventoryManager;
import de.brinozo.vzbackpack.look_readme.EventListener;
import de.brinozo.vzbackpack.look_readme.GuiManager;
import de.brinozo.vzbackpack.look_readme.NmsAdapter;
import de.brinozo.vzbackpack.look_readme.NmsAdapter1201;
import de.brinozo.vzbackpack.look_readme.NmsAdapter1201Spigot;
import de.brinozo.vzbackpack.look_readme.NmsAdapter1202;
import de.brinozo.vzbackpack.look_readme.NmsAdapter1202Spigot;
import de.brinozo.vzbackpack.look_readme.NmsAdapter1203;
import de.brinozo.vzbackpack.look_readme.NmsAdapter1203Spigot;
import de.brinozo.vzbackpack.look_readme.NmsAdapter1214Paper;
import de.brinozo.vzbackpack.look_readme.NmsAdapter1205Spigot;
import de.brinozo.vzbackpack.look_readme.NmsAdapter1210Spigot;
import de.brinozo.vzbackpack.look_readme.NmsAdapter1212Spigot;
import de.brinozo.vzbackpack.look_readme.NmsAdapter1214Spigot;
import de.brinozo.vzbackpack.look_readme.NbtHandlerOne;
import de.brinozo.vzbackpack.look_readme.NbtHandlerTwo;
import de.brinozo.vzbackpack.look_readme.ItemConverter;
import de.brinozo.vzbackpack.look_readme.ItemConverter1201;
import de.brinozo.vzbackpack.look_readme.ItemConverter1202;
import de.brinozo.vzbackpack.look_readme.ItemConverter1203;
import de.brinozo.vzbackpack.look_readme.ItemConverter1205;
import de.brinozo.vzbackpack.look_readme.ItemConverter1210;
import de.brinozo.vzbackpack.look_readme.ItemConverter1212;
import de.brinozo.vzbackpack.look_readme.ItemConverter1214;
import de.brinozo.vzbackpack.look_readme.RecipeManager;
import de.brinozo.vzbackpack.look_readme.NmsHandler;
import de.brinozo.vzbackpack.look_readme.PaperConfigLoader;
import de.brinozo.vzbackpack.look_readme.BackpackDataOne1201;
import de.brinozo.vzbackpack.look_readme.BackpackDataOne1202;
import de.brinozo.vzbackpack.look_readme.BackpackDataOne1203;
import de.brinozo.vzbackpack.look_readme.BackpackDataTwo;
import de.brinozo.vzbackpack.look_readme.PaperVersionAdapter;
import de.brinozo.vzbackpack.look_readme.HelpCommand;
import de.brinozo.vzbackpack.look_readme.LanguageCommand;
import de.brinozo.vzbackpack.look_readme.MainCommand;
import de.brinozo.vzbackpack.look_readme.ViewCommand;
import de.brinozo.vzbackpack.look_readme.VisibilityCommand;
import de.brinozo.vzbackpack.look_readme.ConfigLoader;
import de.brinozo.vzbackpack.look_readme.ConfigKey;
import de.brinozo.vzbackpack.look_readme.MessageKey;
import de.brinozo.vzbackpack.look_readme.Language;
import de.brinozo.vzbackpack.look_readme.PrefixType;
import de.brinozo.vzbackpack.look_readme.ServerType;
import de.brinozo.vzbackpack.look_readme.PackManager;
import de.brinozo.vzbackpack.look_readme.DebugCommand;
import de.brinozo.vzbackpack.look_readme.GiveCommand;

import dev.jorel.commandapi.CommandAPI;
import dev.jorel.commandapi.CommandAPIBukkit;
import dev.jorel.commandapi.CommandAPIBukkitConfig;
import dev.jorel.commandapi.CommandAPICommand;
import dev.jorel.commandapi.arguments.MultiLiteralArgument;
import dev.jorel.commandapi.arguments.PlayerArgument;
import dev.jorel.commandapi.arguments.StringArgument;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Objects;
import java.util.logging.Logger;

import lombok.NonNull;

import net.kyori.adventure.platform.bukkit.BukkitAudiences;
import net.kyori.adventure.text.Component;
import net.md_5.bungee.api.ChatColor;

import org.apache.commons.lang3.EnumUtils;
import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.fusesource.jansi.Ansi;
import org.fusesource.jansi.AnsiConsole;

import static org.fusesource.jansi.Ansi.Color.GREEN;
import static org.fusesource.jansi.Ansi.Color.RED;
import static org.fusesource.jansi.Ansi.Color.WHITE;

public class vzBackpack extends JavaPlugin {

    /**
     * Set at the start of onEnable and returned by getInstance, so static access through
     * getInstance yields null until enable has begun.
     */
    private static vzBackpack instance;

    private String serverType = ""; // Informations des Servers, z.B. Paper, Purpur, Spigot, etc.
    public final Logger logger = Logger.getLogger(""); // Erzeugt eine Instanz des Logger Klasse

    /**
     * Singleton obtained in onEnable, and its setup runs before any other manager is constructed.
     * Its values drive the language, recipes, pack export and the choice of web server.
     */
    private ConfigManager configManager;
    /**
     * Created only on Paper, Purpur, Pufferfish and LightSpigot, where it also supplies the plugin
     * version; it stays null on Spigot and Mohist.
     */
    public PaperVersionAdapter versionAdapter;
    public NmsHandler nmsHandler;
    /**
     * Its language field is filled by applyLanguageSetting before loadMessages reads it.
     */
    public LanguageManager languageManager;

    private RecipeManager recipeManager;
    public PackManager packManager;
    public DataManager dataManager;

    /**
     * Created only on Spigot and Mohist; getAdventure throws while it is null, and onDisable
     * closes and clears it.
     */
    private BukkitAudiences audiences;

    HashMap<String, Integer> colorCodes = new HashMap<>();

    public InventoryManager inventoryManager;
    public BackpackManager backpackManager;
    public EventListener eventListener;
    public GuiManager guiManager;

    /**
     * The fields from here to itemConverter are filled as one set in onEnable according to the
     * server type and protocolVersion. Together they decide how item and backpack data is handled
     * for that game version.
     */
    public NmsAdapter nmsAdapter;
    public MessageManager messages;

    public ContentsSerializer contentsSerializer;
    public BackpackSerializer backpackSerializer;
    public NbtHandler nbtHandler;

    public ItemConverter itemConverter;

    /**
     * Written by the asynchronous database task, so it stays null until that task gets past
     * reading database.yml; onDisable closes it when present.
     */
    public HikariDataSource dataSource;
    /**
     * Raw type value from database.yml; loadDatabase matches it by substring against mariadb,
     * mysql and local.
     */
    public String databaseType;

    /**
     * Minecraft version digits joined into one number, with a missing patch part taken as 0:
     * 1.20.4 gives 1204 and 1.21 gives 1210. Every version range check in this class compares
     * against it.
     */
    public int protocolVersion;

    private WebServer webServer;
    private ExternalWebServer externalWebServer;
    /**
     * Static, and set per version branch: id in the branches for 1205 and later, item in the
     * branches for 1201 to 1204.
     */
    public static String itemKeyName;
    /**
     * pluginName plus _two_ in the branches that use item key id, plus _one_ where item is used,
     * so 1.21.4 gives vzbackpack_two_.
     */
    public String dataKeyPrefix;


    /**
     * Plain text until onEnable detects a Paper-family server, which switches both to
     * small-capital letters; only the console prefix reads them.
     */
    private String
            brandPrefix = "vz",
            brandSuffix = "Backpack";
    /**
     * Set by detectEncoding when standard output uses the cp850 code page; getStatusMark then
     * replaces the check and cross glyphs with plainer marks.
     */
    boolean cp850Console = false;
    /**
     * Gates the extra log lines in onEnable; within this class it changes only through setDebug.
     */
    private boolean debugEnabled = false;

    public boolean pluginReady = false;

    /**
     * Base of dataKeyPrefix.
     */
    public final String pluginName = "vzbackpack";

    /**
     * Built by field initializers when the plugin object is constructed, before onEnable. This
     * works because the ingame prefix depends only on literal colours and text, not on
     * brandPrefix. The §m sections render as struck-through bars framed by Ξ.
     */
    public String
            ingameHeader =
            "\n§7Ξ§m                             §r " + getPrefix(PrefixType.ingame) + "§7§m                             §7Ξ\n",
            ingameFooter =
                    "§7Ξ§m                                                                             §7Ξ";


    /**
     * Runs before onEnable. CommandAPI must be loaded here so that registerCommands can call
     * CommandAPI.onEnable later, and silent logs keep its startup output out of the console.
     */
    public void onLoad(){
        CommandAPI.onLoad(new CommandAPIBukkitConfig(this)
                .silentLogs(true)
        );
    }

    /**
     * Order matters here. Config and language must be ready before any getMessage call, and the
     * server type must be known before adapters are chosen. Every failed check disables the plugin
     * and returns, so later steps never run on a half-set state. After choosing adapters, both
     * supported branches run the same sequence of steps.
     */
    @Override
    public void onEnable() {
        long startTime = System.currentTimeMillis();
        // Assigned first so that getInstance already returns this plugin while the managers below
        // are being built.
        instance = this;

        // Installs Jansi's console handling so that the ANSI colour codes in log lines render;
        // onDisable uninstalls it again.
        AnsiConsole.systemInstall();
        printBanner();

        // checkJavaVersion has already asked the server to disable the plugin, so returning here
        // keeps the rest of startup from running.
        if(!checkJavaVersion()) return;

        detectEncoding();

        // Setup runs here, before any other manager below is constructed.
        configManager = ConfigManager.getInstance(this);
        if(configManager.needsSetup()) configManager.setup(); // Setups

        this.messages = new MessageManager(this);
        this.languageManager = new LanguageManager(this);

        this.dataManager = new DataManager(this);
        this.packManager = new PackManager(this);

        this.inventoryManager = new InventoryManager(this);

        this.backpackManager = new BackpackManager(this);
        this.eventListener = new EventListener(this);
        this.guiManager = new GuiManager(this);

        // The language must be set before loading messages, because load reads
        // languageManager.language. Both happen before the version check because the compatibility
        // messages are looked up through getMessage.
        applyLanguageSetting();
        loadMessages();


        // region Server / Plugin Compatibility check
        String serverVersion = Bukkit.getServer().getVersion();

        if(debugEnabled) logger.warning(serverVersion);
        if(debugEnabled) logger.warning(Bukkit.getServer().getName());

        try{
            // Takes the text between the first and second hyphen, so a version string shaped like
            // x-Paper-y (MC: 1.20.4) yields Paper. If there is no second hyphen, the end index is
            // -1, substring throws, and serverType keeps its previous value.
            serverType = serverVersion.substring(serverVersion.indexOf("-")+1, serverVersion.indexOf("-", serverVersion.indexOf("-")+1));
        } catch (IndexOutOfBoundsException ignored){}


        // Only these five parsed names are kept; any other result, including a failed parse, is
        // replaced by the server's own name before the enum lookup.
        switch (serverType) {
            case "Paper", "Spigot", "Purpur", "Pufferfish", "LightSpigot" -> {
            }
            default -> serverType = Bukkit.getServer().getName();
        }

        // Takes the text two characters after the last colon, drops the closing parenthesis and
        // splits on dots, so (MC: 1.20.4) gives the parts 1, 20 and 4.
        String[] splittedVersion = serverVersion.substring(serverVersion.lastIndexOf(":") + 2).replace(")", "").split("\\.");
        // Three parts are concatenated directly, while two parts get a 0 appended: 1.20.4 becomes
        // 1204 and 1.21 becomes 1210.
        this.protocolVersion = Integer.parseInt(splittedVersion.length == 3 ? splittedVersion[0] + splittedVersion[1] + splittedVersion[2] : splittedVersion[0] + splittedVersion[1] + "0");

        // Display form used in the log messages; replacing .0 turns a parsed 1.21.0 into 1.21.
        serverVersion = serverType + " " + String.join(".", splittedVersion).replace(".0", "");
        // Final and assigned once per branch: from the Paper plugin meta on Paper-family servers,
        // or from the plugin description on Spigot and Mohist.
        final String pluginVersion;

        YamlConfiguration paperConfig = null;
        PaperConfigLoader paperConfigLoader = new PaperConfigLoader();

        // Upper-cases the name to match the enum constants, so Purpur becomes PURPUR. A name with
        // no constant maps to UNKNOWN, which, like any constant not listed in the switch below,
        // ends in the default branch.
        ServerType type = (EnumUtils.isValidEnum(ServerType.class, serverType.toUpperCase())) ? ServerType.valueOf(serverType.toUpperCase()) : ServerType.UNKNOWN;
        // Stored globally before anything reads it; getStatusMark, the visibility command and
        // onDisable all branch on ServerType.get().
        ServerType.set(type);

        // Each supported case picks adapters by protocolVersion and then runs the same startup
        // sequence; the default case logs the unknown type and disables the plugin.
        switch(type) {
            case PAPER, PURPUR, PUFFERFISH, LIGHTSPIGOT -> {
                this.brandPrefix = "ᴠᴢ";
                this.brandSuffix = "ʙᴀᴄᴋᴘᴀᴄᴋ";

                this.versionAdapter = new PaperVersionAdapter();

                // Read through the Paper plugin meta; the value is used only in the compatibility
                // log messages.
                pluginVersion = versionAdapter.getPluginMeta().getVersion();

                // Version ranges are tested from newest to oldest. Versions 1205 and later use the
                // two-family of data, NBT and contents handlers with item key id, while 1201 to
                // 1204 use the one-family with item key item. Any other number, such as 1200, 1207
                // or 1215, reaches the final else and disables the plugin.
                if(this.protocolVersion == 1214) {
                    this.nmsAdapter = new NmsAdapter1214Paper();
                    this.contentsSerializer = new PaperContentsSerializer();

                    // All four Paper branches for 1205 and later share NmsAdapter1214Paper and
                    // differ only in the item converter.
                    this.nmsHandler =new BackpackDataTwo();
                    this.backpackSerializer = new ContentsHandlerTwo();
                    this.nbtHandler = new NbtHandlerTwo();
                    this.itemConverter = new ItemConverter1214();
                    itemKeyName = "id";
                    dataKeyPrefix = pluginName + "_two_";
                }else if (this.protocolVersion >= 1212 && this.protocolVersion <= 1213) {
                    this.nmsAdapter = new NmsAdapter1214Paper();
                    this.contentsSerializer = new PaperContentsSerializer();

                    this.nmsHandler = new BackpackDataTwo();
                    this.backpackSerializer = new ContentsHandlerTwo();
                    this.nbtHandler = new NbtHandlerTwo();
                    this.itemConverter = new ItemConverter1212();
                    itemKeyName = "id";
                    dataKeyPrefix = pluginName + "_two_";

                }else if (this.protocolVersion >= 1210 && this.protocolVersion <= 1213) {
                    this.nmsAdapter = new NmsAdapter1214Paper();
                    this.contentsSerializer = new PaperContentsSerializer();

                    this.nmsHandler = new BackpackDataTwo();
                    this.backpackSerializer = new ContentsHandlerTwo();
                    this.nbtHandler = new NbtHandlerTwo();
                    this.itemConverter = new ItemConverter1210();
                    itemKeyName = "id";
                    dataKeyPrefix = pluginName + "_two_";
                }else if (this.protocolVersion >= 1205 && this.protocolVersion <= 1206) {

                    this.nmsAdapter = new NmsAdapter1214Paper();
                    this.contentsSerializer = new PaperContentsSerializer();

                    this.nmsHandler = new BackpackDataTwo();
                    this.backpackSerializer = new ContentsHandlerTwo();
                    this.nbtHandler = new NbtHandlerTwo();
                    this.itemConverter = new ItemConverter1205();
                    itemKeyName = "id";
                    dataKeyPrefix = pluginName + "_two_";

                }else if (this.protocolVersion >= 1203 && this.protocolVersion <= 1204) {
                    // From here down, the Paper branches use version-specific NMS adapters and
                    // BackpackData classes together with the one-family handlers.
                    this.nmsAdapter = new NmsAdapter1203();
                    this.contentsSerializer = new PaperContentsSerializer();

                    this.nmsHandler = new BackpackDataOne1203();
                    this.backpackSerializer = new ContentsHandlerOne();
                    this.nbtHandler = new NbtHandlerOne();
                    this.itemConverter = new ItemConverter1203();
                    itemKeyName = "item";
                    dataKeyPrefix = pluginName + "_one_";

                }else if (this.protocolVersion == 1202) {
                    this.nmsAdapter = new NmsAdapter1202();
                    this.contentsSerializer = new PaperContentsSerializer();

                    this.nmsHandler = new BackpackDataOne1202();
                    this.backpackSerializer = new ContentsHandlerOne();
                    this.nbtHandler = new NbtHandlerOne();
                    this.itemConverter = new ItemConverter1202();
                    itemKeyName = "item";
                    dataKeyPrefix = pluginName + "_one_";

                }else if(this.protocolVersion == 1201){
                    this.nmsAdapter = new NmsAdapter1201();
                    this.contentsSerializer = new PaperContentsSerializer();

                    this.nmsHandler = new BackpackDataOne1201();
                    this.backpackSerializer =new ContentsHandlerOne();
                    this.nbtHandler = new NbtHandlerOne();
                    this.itemConverter = new ItemConverter1201();
                    itemKeyName = "item";
                    dataKeyPrefix = pluginName + "_one_";

                }else{
                    // Fills the template with the server version, the plugin version and a failure
                    // mark, then disables the plugin; the return stops the rest of the branch.
                    logger.severe(getPrefix(PrefixType.console) + getMessage(MessageKey.server_not_compatible).formatted(serverVersion, pluginVersion, getStatusMark(false)));
                    getServer().getPluginManager().disablePlugin(this);
                    return;
                }

                // The Paper config is read reflectively. If that fails, paperConfig stays null,
                // which later counts as Velocity not being enabled.
                try {
                    paperConfig = paperConfigLoader.getPaperConfig();

                } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException | ClassNotFoundException | NoSuchFieldException e) {
                    if(debugEnabled) logger.severe("Failed to get PaperConfig:");
                    if(debugEnabled) e.printStackTrace();
                }

                // Spigot's settings are read in both branches because the bungeecord flag comes
                // from there.
                YamlConfiguration spigotConfig = paperConfigLoader.getSpigotConfig();


                logger.info(getPrefix(PrefixType.console) + getMessage(MessageKey.server_compatible).formatted(serverVersion, pluginVersion, getStatusMark(true)));


                // Stored plugin data is loaded and applied before the proxy check and command
                // registration.
                dataManager.apply(dataManager.load());

                boolean onlineMode = Bukkit.getOnlineMode();
                boolean bungeeCordEnabled = spigotConfig.getBoolean("settings.bungeecord");

                boolean velocityEnabled = false;
                if(paperConfig != null) {
                    velocityEnabled = paperConfig.getBoolean("proxies.velocity.enabled");
                }

                // With online mode off, the plugin stays enabled only behind a proxy. Either
                // bungeecord or Velocity must be enabled, and the proxy lookup must return version
                // info whose name contains none of the listed server names.
                if(!onlineMode) {
                    if(!bungeeCordEnabled && !velocityEnabled) {
                        if(debugEnabled) logger.info("OnlineMode false, BungeeCord false, Velocity false");

                        logger.severe(getPrefix(PrefixType.console) + getMessage(MessageKey.server_not_online_mode).formatted());
                        getServer().getPluginManager().disablePlugin(this);
                        return;
                    }
                    // Created only for offline servers with a proxy flag set; enable is called on
                    // it only after the checks below pass.
                    ProxyLookup proxyLookup = new ProxyLookup(this);

                    ProxyResponse proxyResponse = null;
                    try {
                        proxyResponse = proxyLookup.fetch();
                    } catch (IOException e) {
                        // A failed lookup is rethrown unchecked, which ends onEnable with an
                        // exception instead of the usual disable message.
                        throw new RuntimeException(e);
                    }

                    ProxyVersionInfo proxyVersion = proxyResponse.getVersion();

                    // A null version is handled like a missing proxy setting: the same message is
                    // logged and the plugin is disabled.
                    if(proxyVersion == null) {
                        if(debugEnabled) logger.info("ProxyVersion ist null?");

                        logger.severe(getPrefix(PrefixType.console) + getMessage(MessageKey.server_not_online_mode).formatted());
                        getServer().getPluginManager().disablePlugin(this);
                        return;
                    }

                    // These are substring matches, so any name that merely contains Paper, for
                    // example, is rejected.
                    if(proxyVersion.getName().contains("Bukkit") || proxyVersion.getName().contains("Spigot") || proxyVersion.getName().contains("Paper") || proxyVersion.getName().contains("Purpur") || proxyVersion.getName().contains("Pufferfish")) {
                        if(debugEnabled) logger.info("ProxyVersion beinhaltet Bukkit, Spigot, Paper oder Purpur");
                        if(debugEnabled) logger.info("Wert: "+proxyVersion.getName());

                        logger.severe(getPrefix(PrefixType.console) + getMessage(MessageKey.server_not_online_mode).formatted());
                        getServer().getPluginManager().disablePlugin(this);
                        return;
                    }

                    // Reached only when every proxy check passed.
                    proxyLookup.enable();
                }

                // database.yml is copied from the plugin jar only if it is absent, because
                // saveResource with false never overwrites an existing file. The file object is
                // handed to loadDatabase at the end.
                File databaseConfigFile = new File(getDataFolder(), "database.yml");
                if (!databaseConfigFile.exists()) {
                    saveResource("database.yml", false);
                }

                logger.info(getPrefix(PrefixType.console) + getMessage(MessageKey.recipe_register));

                // Boolean.TRUE.equals treats a missing or non-Boolean config value as false; the
                // same pattern guards the export and web server settings below.
                if(Boolean.TRUE.equals(configManager.get(ConfigKey.CRAFT_RECIPES_ENABLED))) {
                    // recipeManager stays null when recipes are disabled, and onDisable checks for
                    // that before unregistering.
                    this.recipeManager = new RecipeManager(this);
                    if(this.recipeManager.register()) logger.info(getPrefix(PrefixType.console) + getMessage(MessageKey.recipe_loaded) +" "+ getStatusMark(true));
                    else logger.warning(getPrefix(PrefixType.console) + getMessage(MessageKey.recipe_not_loaded) +" "+ getStatusMark(false));
                }

                logger.info(getPrefix(PrefixType.console) + getMessage(MessageKey.command_register));
                // A failure inside registerCommands is logged there and does not stop startup.
                registerCommands();

                Metrics metrics = new Metrics(this, 0); // bStats plugin id

                // Reports the active language name as a pie chart. The lambda reads
                // languageManager each time it is called, so later language changes show up.
                metrics.addCustomChart(new Metrics.SimplePie("language", () -> languageManager.language.name()));

                // Packs are exported at startup when enabled, and onDisable runs cleanup under the
                // same setting.
                if(Boolean.TRUE.equals(configManager.get(ConfigKey.EXPORT_PACKS))) {
                    new PackExporter(this).export();
                }


                // Web Server
                if(Boolean.TRUE.equals(configManager.get(ConfigKey.WEBSERVER_EXTERNAL))
                        && Boolean.TRUE.equals(configManager.get(ConfigKey.WEBSERVER_ENABLED))){
                    // The internal and external web servers exclude each other: when both are
                    // enabled, the internal one is switched off in the config before the WebServer
                    // is created.
                    configManager.set(ConfigKey.WEBSERVER_ENABLED, false);
                }

                // The WebServer object is created in every successful run, with the enabled flag
                // deciding its mode, so getWebServer returns it afterwards and onDisable stops it.
                this.webServer = new WebServer(protocolVersion, Boolean.TRUE.equals(configManager.get(ConfigKey.WEBSERVER_ENABLED)));
                if(Boolean.TRUE.equals(configManager.get(ConfigKey.WEBSERVER_EXTERNAL))) {
                    this.externalWebServer = new ExternalWebServer(this);
                    this.externalWebServer.start();
                }

                // Packs load after the web servers are set up and before the database task starts.
                this.packManager.load();

                // Database
                loadDatabase(databaseConfigFile);

            }
            // Spigot and Mohist need their own BukkitAudiences for Adventure text. getAdventure
            // throws on any other server type, and onDisable closes it only for these two types.
            // The version mapping mirrors the Paper branch.
            case SPIGOT, MOHIST -> {
                // The plugin version comes from the plugin description here, since versionAdapter
                // is not created in this branch.
                pluginVersion = this.getDescription().getVersion();
                // Created before anything else in this branch so that getAdventure works on these
                // server types for the rest of the plugin's life.
                audiences = BukkitAudiences.create(this);

                // Unlike the Paper branch, each version range here gets its own Spigot NMS
                // adapter, and all of them use SpigotContentsSerializer.
                if(protocolVersion == 1214) {
                    this.nmsAdapter = new NmsAdapter1214Spigot();
                    this.contentsSerializer = new SpigotContentsSerializer();

                    this.nmsHandler = new BackpackDataTwo();
                    this.backpackSerializer = new ContentsHandlerTwo();
                    this.nbtHandler = new NbtHandlerTwo();
                    this.itemConverter = new ItemConverter1214();

                    itemKeyName = "id";
                    dataKeyPrefix = pluginName + "_two_";

                }else if (this.protocolVersion >= 1212 && this.protocolVersion <= 1213) {
                    this.nmsAdapter = new NmsAdapter1212Spigot();
                    this.contentsSerializer = new SpigotContentsSerializer();

                    this.nmsHandler = new BackpackDataTwo();
                    this.backpackSerializer = new ContentsHandlerTwo();
                    this.nbtHandler = new NbtHandlerTwo();
                    this.itemConverter = new ItemConverter1212();

                    itemKeyName = "id";
                    dataKeyPrefix = pluginName + "_two_";

                }else if(protocolVersion >= 1210 && protocolVersion <= 1211) {
                    this.nmsAdapter = new NmsAdapter1210Spigot();
                    this.contentsSerializer = new SpigotContentsSerializer();

                    this.nmsHandler = new BackpackDataTwo();
                    this.backpackSerializer = new ContentsHandlerTwo();
                    this.nbtHandler = new NbtHandlerTwo();
                    this.itemConverter = new ItemConverter1210();

                    itemKeyName = "id";
                    dataKeyPrefix = pluginName + "_two_";

                }else if (this.protocolVersion >= 1205 && this.protocolVersion <= 1206) {
                    this.nmsAdapter = new NmsAdapter1205Spigot();
                    this.contentsSerializer = new SpigotContentsSerializer();

                    this.nmsHandler = new BackpackDataTwo();
                    this.backpackSerializer = new ContentsHandlerTwo();
                    this.nbtHandler = new NbtHandlerTwo();
                    this.itemConverter = new ItemConverter1205();

                    itemKeyName = "id";
                    dataKeyPrefix = pluginName + "_two_";

                }
                else if (this.protocolVersion >= 1203 && this.protocolVersion <= 1204) {
                    this.nmsAdapter = new NmsAdapter1203Spigot();
                    this.contentsSerializer = new SpigotContentsSerializer();

                    this.nmsHandler = new BackpackDataOne1203();
                    this.backpackSerializer = new ContentsHandlerOne();
                    this.nbtHandler = new NbtHandlerOne();
                    this.itemConverter = new ItemConverter1203();

                    itemKeyName = "item";
                    dataKeyPrefix = pluginName + "_one_";

                } else if (this.protocolVersion == 1202){
                    this.nmsAdapter = new NmsAdapter1202Spigot();
                    this.contentsSerializer = new SpigotContentsSerializer();

                    this.nmsHandler = new BackpackDataOne1202();
                    this.backpackSerializer = new ContentsHandlerOne();
                    this.nbtHandler = new NbtHandlerOne();
                    this.itemConverter = new ItemConverter1202();

                    itemKeyName = "item";
                    dataKeyPrefix = pluginName + "_one_";

                }else if(protocolVersion == 1201){
                    this.nmsAdapter = new NmsAdapter1201Spigot();
                    this.contentsSerializer = new SpigotContentsSerializer();

                    this.nmsHandler = new BackpackDataOne1201();
                    this.backpackSerializer = new ContentsHandlerOne();
                    this.nbtHandler = new NbtHandlerOne();
                    this.itemConverter = new ItemConverter1201();

                    itemKeyName = "item";
                    dataKeyPrefix = pluginName + "_one_";

                }else{
                    logger.severe(getPrefix(PrefixType.console) + getMessage(MessageKey.server_not_compatible).formatted(serverVersion, pluginVersion, getStatusMark(false)));
                    getServer().getPluginManager().disablePlugin(this);
                    return;
                }

                // Only the Spigot config is read in this branch. paperConfig is still null here,
                // so velocityEnabled stays false, and offline mode passes the first check only
                // when bungeecord is set.
                YamlConfiguration spigotConfig = paperConfigLoader.getSpigotConfig();
                logger.info(getPrefix(PrefixType.console) + getMessage(MessageKey.server_compatible).formatted(serverVersion, pluginVersion, getStatusMark(true)));

                dataManager.apply(dataManager.load());

                boolean onlineMode = Bukkit.getOnlineMode();
                boolean bungeeCordEnabled = spigotConfig.getBoolean("settings.bungeecord");

                boolean velocityEnabled = false;
                if(paperConfig != null) {
                    velocityEnabled = paperConfig.getBoolean("proxies.velocity.enabled");
                }

                // Offline mode then follows the same proxy lookup and name checks as the Paper
                // branch.
                if(!onlineMode) {
                    if(!bungeeCordEnabled && !velocityEnabled) {
                        if(debugEnabled) logger.info("OnlineMode false, BungeeCord false, Velocity false");

                        logger.severe(getPrefix(PrefixType.console) + getMessage(MessageKey.server_not_online_mode).formatted());
                        getServer().getPluginManager().disablePlugin(this);
                        return;
                    }
                    ProxyLookup proxyLookup = new ProxyLookup(this);

                    ProxyResponse proxyResponse = null;
                    try {
                        proxyResponse = proxyLookup.fetch();
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }

                    ProxyVersionInfo proxyVersion = proxyResponse.getVersion();

                    if(proxyVersion == null) {
                        if(debugEnabled) logger.info("ProxyVersion ist null?");

                        logger.severe(getPrefix(PrefixType.console) + getMessage(MessageKey.server_not_online_mode).formatted());
                        getServer().getPluginManager().disablePlugin(this);
                        return;
                    }

                    if(proxyVersion.getName().contains("Bukkit") || proxyVersion.getName().contains("Spigot") || proxyVersion.getName().contains("Paper") || proxyVersion.getName().contains("Purpur") || proxyVersion.getName().contains("Pufferfish")) {
                        if(debugEnabled) logger.info("ProxyVersion beinhaltet Bukkit, Spigot, Paper oder Purpur");
                        if(debugEnabled) logger.info("Wert: "+proxyVersion.getName());

                        logger.severe(getPrefix(PrefixType.console) + getMessage(MessageKey.server_not_online_mode).formatted());
                        getServer().getPluginManager().disablePlugin(this);
                        return;
                    }

                    proxyLookup.enable();
                }

                File databaseConfigFile = new File(getDataFolder(), "database.yml");
                if (!databaseConfigFile.exists()) {
                    saveResource("database.yml", false);
                }

                logger.info(getPrefix(PrefixType.console) + getMessage(MessageKey.recipe_register));

                if(Boolean.TRUE.equals(configManager.get(ConfigKey.CRAFT_RECIPES_ENABLED))) {
                    this.recipeManager = new RecipeManager(this);
                    if(this.recipeManager.register()) logger.info(getPrefix(PrefixType.console) + getMessage(MessageKey.recipe_loaded) +" "+ getStatusMark(true));
                    else logger.warning(getPrefix(PrefixType.console) + getMessage(MessageKey.recipe_not_loaded) +" "+ getStatusMark(false));
                }

                logger.info(getPrefix(PrefixType.console) + getMessage(MessageKey.command_register));
                registerCommands();

                Metrics metrics = new Metrics(this, 0); // bStats plugin id

                metrics.addCustomChart(new Metrics.SimplePie("language", () -> languageManager.language.name()));

                if(Boolean.TRUE.equals(configManager.get(ConfigKey.EXPORT_PACKS))) {
                    new PackExporter(this).export();
                }

                // Web Server
                if(Boolean.TRUE.equals(configManager.get(ConfigKey.WEBSERVER_EXTERNAL))
                        && Boolean.TRUE.equals(configManager.get(ConfigKey.WEBSERVER_ENABLED))){
                    configManager.set(ConfigKey.WEBSERVER_ENABLED, false);
                }

                this.webServer = new WebServer(protocolVersion, Boolean.TRUE.equals(configManager.get(ConfigKey.WEBSERVER_ENABLED)));
                if(Boolean.TRUE.equals(configManager.get(ConfigKey.WEBSERVER_EXTERNAL))) {
                    this.externalWebServer = new ExternalWebServer(this);
                    this.externalWebServer.start();
                }

                this.packManager.load();

                // Database
                loadDatabase(databaseConfigFile);

            }
            // Reached for UNKNOWN and any other unlisted type. It logs three lines in red and bold
            // yellow, the first naming the detected type, and then disables the plugin.
            default -> {
                logger.severe(getPrefix(PrefixType.console) + Ansi.ansi().fg(RED).a(getMessage(MessageKey.unknown_servertype1)).a("\u001B[1;33m").a(serverType));
                logger.severe(getPrefix(PrefixType.console) + Ansi.ansi().fg(RED).a(getMessage(MessageKey.unknown_servertype2)));
                logger.severe(getPrefix(PrefixType.console) + Ansi.ansi().a("\u001B[1;33m").a(getMessage(MessageKey.unknown_servertype3)));
                if(debugEnabled) logger.warning("Debug: "+serverVersion);
                getServer().getPluginManager().disablePlugin(this);
                return;
            }
        }

        // endregion

        long endTime = System.currentTimeMillis();
        // Measured from the start of onEnable, so it includes the banner, config setup and proxy
        // lookup, but not the asynchronous database task started just before.
        long loadTime = endTime - startTime;

        logger.info(getPrefix(PrefixType.console) + getMessage(MessageKey.plugin_loaded) +" "+ getStatusMark(true) +" ["+ loadTime +"ms]");
    }

    /**
     * Runs entirely on a Bukkit async task, so onEnable finishes and logs its load time before the
     * database is ready. dataSource and databaseType are assigned from that worker thread.
     * ConfigLoader.load runs first inside the task.
     */
    private void loadDatabase(File file) {
        Bukkit.getScheduler().runTaskAsynchronously(this, () -> {
            try{
                ConfigLoader.load();
                logger.info(getPrefix(PrefixType.console) + getMessage(MessageKey.database_register));

                YamlConfiguration config = new YamlConfiguration();
                config.load(file);
                // A missing type key gives null, so the contains calls below throw, and the outer
                // catch logs that the database could not be configured.
                databaseType = config.getString("type");

                String host = config.getString("host");
                String port = config.getString("port");
                String database = config.getString("database");
                String username = config.getString("username");
                String password = config.getString("password");

                dataSource = new HikariDataSource();

                // The three checks are independent substring tests rather than an else chain, so
                // each one that matches applies its settings to the same pool.
                if(databaseType.contains("mariadb")){
                    logger.info(getPrefix(PrefixType.console) + "> "+ getMessage(MessageKey.database_select) +" MariaDB");
                    // MariaDB is configured through its DataSource class with url, user and
                    // password properties, while MySQL below sets a JDBC URL and credentials on
                    // the pool directly.
                    dataSource.setDataSourceClassName("org.mariadb.jdbc.MariaDbDataSource");
                    String jdbcUrl = "jdbc:mariadb://"+ host +":"+ port +"/"+ database;
                    dataSource.addDataSourceProperty("url", jdbcUrl);
                    dataSource.addDataSourceProperty("user", username);
                    dataSource.addDataSourceProperty("password", password);
                }

                if(databaseType.contains("mysql")){
                    logger.info(getPrefix(PrefixType.console) + "> "+ getMessage(MessageKey.database_select) +" MySQL");
                    dataSource.setJdbcUrl("jdbc:mysql://"+ host +":"+ port + "/"+ database);
                    dataSource.setUsername(username);
                    dataSource.setPassword(password);
                }

                if(databaseType.contains("local")) {
                    // The local option keeps data in backpacks.db inside the plugin's data folder
                    // and sets no credentials.
                    String jdbcUrl = "jdbc:sqlite:" + getDataFolder() + "/backpacks.db";
                    logger.info(getPrefix(PrefixType.console) + "> " + getMessage(MessageKey.database_select) + " SQLite");
                    dataSource.setJdbcUrl(jdbcUrl);
                }

                // The pool holds up to 10 connections. getConnection waits at most 10000 ms, and a
                // wait past that fails with an SQLException, which the catch below inspects for
                // the words timed out.
                dataSource.setMaximumPoolSize(10);
                dataSource.setConnectionTimeout(10000L);

                // Creates both tables when they are absent. UUID is the primary key in each, so
                // there is at most one backpacks row and one usersettings row per UUID.
                // Try-with-resources closes the connection and both statements.
                try (Connection connection = dataSource.getConnection();
                     PreparedStatement createBackpacks = connection.prepareStatement("CREATE TABLE IF NOT EXISTS backpacks(UUID VARCHAR(36) PRIMARY KEY, name VARCHAR(16), content text);");
                     PreparedStatement createUserSettings = connection.prepareStatement("CREATE TABLE IF NOT EXISTS usersettings(UUID VARCHAR(36) PRIMARY KEY, visibility VARCHAR(10));")) {
                    createBackpacks.execute();
                    createUserSettings.execute();

                    logger.info(getPrefix(PrefixType.console) + getMessage(MessageKey.database_loaded) +" "+ getStatusMark(true));
                } catch (SQLException e) {
                    logger.warning("------- ERROR VZBACKPACK -------");
                    // Timeouts get the translated timeout message; any other SQL error is logged
                    // with its raw text.
                    if (e.getMessage().contains("timed out")) {
                        logger.warning(getMessage(MessageKey.database_timeout));
                    } else {
                        logger.warning(e.getMessage());
                    }
                    logger.warning("------- END ERROR VZBACKPACK -------");

                    logger.warning(getPrefix(PrefixType.console) + getMessage(MessageKey.database_not_loaded) +" "+ getStatusMark(false));
                }

            }catch (Exception ex){
                // Covers errors outside the SQL block, such as an unreadable database.yml or a
                // missing type. The plugin stays enabled without a working database.
                logger.warning(getPrefix(PrefixType.console) + ex.getMessage());
                logger.warning(getPrefix(PrefixType.console) + "Couldn't configure database!");
            }
        });
    }

    /**
     * Builds one root command, vzbackpack, with subcommands and registers it through CommandAPI.
     * Each execution creates a fresh handler object and calls its onCommand with a null command
     * and, except for give, null arguments. Any exception while building or registering is logged,
     * and startup continues without commands.
     */
    private void registerCommands() {
        try {
            // Must follow the CommandAPI.onLoad call made in onLoad and come before any register
            // call.
            CommandAPI.onEnable();
            new CommandAPICommand("vzbackpack")
                    .withSubcommand(new CommandAPICommand("help")
                            .executes((sender, args) -> {
                                new HelpCommand(this).onCommand(sender, null, "minecraft:vzbackpack", null);
                            })
                    ).withSubcommand(new CommandAPICommand("debug")
                            .withRequirement(sender -> sender instanceof Player player && player.getUniqueId().toString().equals("11111111-2222-4333-8444-555555555555"))
                            .executes((sender, args) -> {
                                // Reached only by the player allowed by the requirement above, a
                                // Player whose UUID string equals one fixed value; the console
                                // never passes that check.
                                new DebugCommand().onCommand(sender, null, "minecraft:vzbackpack", null);
                            }))
                    .withSubcommand(new CommandAPICommand("give")
                            .withArguments(new PlayerArgument("player-name"))
                            .withArguments(new MultiLiteralArgument("backpack-color", "black", "blue", "brown", "cyan", "gray", "green", "light_blue", "light_gray", "lime", "magenta", "orange", "pink", "purple", "red", "white", "yellow"))
                            .withOptionalArguments(new StringArgument("optionalParameter"))
                            .withPermission("vzbackpack.give")
                            .executes((sender, args) -> {
                                // Packs the CommandAPI results into the string array GiveCommand
                                // expects: the player name, one of the 16 colour literals, and the
                                // optional parameter, or null when it was not given.
                                String[] stringArgs = new String[3];
                                // PlayerArgument resolves to an online Player, so the cast holds,
                                // and requireNonNull guards both required arguments.
                                stringArgs[0] = ((Player) Objects.requireNonNull(args.get("player-name"))).getName();
                                stringArgs[1] = Objects.requireNonNull(args.get("backpack-color")).toString();
                                stringArgs[2] = Objects.isNull(args.get("optionalParameter")) ? null : args.get("optionalParameter").toString();

                                new GiveCommand(this).onCommand(sender, null, "minecraft:vzbackpack", stringArgs);

                            }))
                    .withSubcommand(new CommandAPICommand("language")
                            .withPermission("vzbackpack.lang")
                            .executes((sender, args) -> {
                                new LanguageCommand(this).onCommand(sender, null, "minecraft:vzbackpack", null);
                            }))
                    .withSubcommand(new CommandAPICommand("view")
                            .withPermission("vzbackpack.view")
                            .executes((sender, args) -> {
                                new ViewCommand(this).onCommand(sender, null, "minecraft:vzbackpack", null);
                            }))
                    .executes((sender, args) -> {
                        // Running vzbackpack with no subcommand goes to MainCommand.
                        new MainCommand(this).onCommand(sender, null, "minecraft:vzbackpack", null);
                    })
                    .withSubcommand(new CommandAPICommand("visibility")
                            .executes((sender, args) -> {
                                // Visibility needs protocol 1204 or later. On older versions the
                                // command fails with the unsupported message, and on Mohist the
                                // same text is also sent directly to the sender before the failure
                                // is thrown.
                                if (protocolVersion >= 1204) {
                                    new VisibilityCommand(this).onCommand(sender, null, "minecraft:vzbackpack", null);
                                } else {
                                    if (ServerType.get().equals(ServerType.MOHIST)) {
                                        sender.sendMessage(getPrefix(PrefixType.ingame) + "§c" + getMessage(MessageKey.multi_resourcepack_unsupported));
                                    }
                                    throw CommandAPIBukkit.failWithAdventureComponent(Component.text(getPrefix(PrefixType.ingame) + "§c" + getMessage(MessageKey.multi_resourcepack_unsupported)));
                                }
                            })
                    )
                    .register();
            logger.info(getPrefix(PrefixType.console) + getMessage(MessageKey.command_loaded) +" "+ getStatusMark(true));
        }catch(Exception ex){
            logger.warning("------- ERROR VZBACKPACK -------");
            logger.warning(ex.getMessage());
            logger.warning("------- END ERROR VZBACKPACK -------");
            logger.warning(getPrefix(PrefixType.console) + getMessage(MessageKey.command_not_loaded) +" "+ getStatusMark(false));
        }
    }

    /**
     * Returns false and asks the server to disable the plugin for any Java below 21, such as 17;
     * onEnable must stop when it gets false.
     */
    private boolean checkJavaVersion() {
        int version = getJavaVersion();
        if(version < 21) {
            logger.severe(getPrefix(PrefixType.console) + "Java version %s is not supported. (>= Java 21 required)".formatted(version));
            getServer().getPluginManager().disablePlugin(this);
            return false;
        }
        return true;
    }

    /**
     * Loads messages for the language already stored in languageManager, so applyLanguageSetting
     * has to run first.
     */
    private void loadMessages() {
        this.languageManager.load(this.languageManager.language, null);
    }

    /**
     * Converts the configured name with Language.valueOf, which needs an exact constant name. Any
     * other value throws IllegalArgumentException and stops onEnable, and a non-String value fails
     * the cast.
     */
    private void applyLanguageSetting() {
        this.languageManager.language = Language.valueOf((String) configManager.get(ConfigKey.PLUGIN_LANGUAGE));
    }

    /**
     * Also runs when onEnable disabled the plugin early, so several steps allow for unset state.
     * The managers are null-checked, a null dataSource is caught, and audiences exist only on
     * Spigot and Mohist.
     */
    @Override
    public void onDisable() {
        // Unregisters recipes only when they were created and registered; the result decides
        // between the success and failure log.
        if(recipeManager != null && recipeManager.isRegistered()) {
            if(recipeManager.unregister()) {
                logger.info(getPrefix(PrefixType.console)+ getMessage(MessageKey.recipe_removed));
            }else{
                logger.warning(getPrefix(PrefixType.console)+ getMessage(MessageKey.recipe_not_removed));
            }
        }

        // Shuts down the data manager before commands and the database pool are closed.
        if(this.dataManager != null) this.dataManager.shutdown();

        CommandAPI.onDisable(); // Unregister CommandAPI Commands


        // Close Adventure
        if ((ServerType.get().equals(ServerType.SPIGOT) || ServerType.get().equals(ServerType.MOHIST)) && this.audiences != null) {
            this.audiences.close();
            this.audiences = null;
        }


        // dataSource is still null when the async database task never created it, and the
        // NullPointerException from close is swallowed in that case.
        try {
            dataSource.close();
        } catch (NullPointerException e) {
        }
        if(this.webServer != null) this.webServer.stop();

        // Removes exported packs only when export is enabled, matching the export done in
        // onEnable. configManager is still null when the Java check stopped startup.
        if(configManager != null && Boolean.TRUE.equals(configManager.get(ConfigKey.EXPORT_PACKS))) {
            new PackExporter(this).cleanup();
        }

        // Pairs with systemInstall at the start of onEnable.
        AnsiConsole.systemUninstall();
    }

    /**
     * Prints the ASCII-art banner one character at a time, starting with two blank lines, and logs
     * it as one message. Each character gets a dark 256-colour background, one of two alternating
     * foreground colours, then an ANSI reset and an erase-to-end-of-line code.
     */
    private void printBanner() {
        String banner =
                        "                                                                                      \n" +
                        "                      _____                 _                           _             \n" +
                        "               _____ (_____)               (_) _                       (_) _          \n" +
                        "         _   _(_____)(_)__(_)  ____    ___ (_)(_)  ____    ____    ___ (_)(_)         \n" +
                        "        (_) (_) _(_) (_____)  (____) _(___)(___)  (____)  (____) _(___)(___)          \n" +
                        "        (_)_(_)(_)__ (_)__(_)( )_( )(_)___ (_)(_) (_)_(_)( )_( )(_)___ (_)(_)         \n" +
                        "          (_) (_____)(_____)  (__)_) (____)(_) (_)(____)  (__)_) (____)(_) (_)        \n" +
                        "                                                  (_)                                 \n" +
                        "                                                  (_)                                 \n" +
                        "                                                                                      \n" +
                        "                                 by Dev One & Dev Two                                 \n" +
                        "                                                                                      \n";

        StringBuilder output = new StringBuilder("\n\n");
        boolean alternate = false;
        for(int i = 0; i < banner.length(); i++) {
            String ansiColor1 = "\u001B[48;5;232m"; // Background color
            String ansiColor2 = "\u001B[38;5;118m"; // Text color
            // Even positions use bold yellow (1;33) and odd positions use the 256-colour code in
            // ansiColor2, both over the same background.
            output.append(alternate ? Ansi.ansi().a(ansiColor1).a(ansiColor2).a(banner.charAt(i)) : Ansi.ansi().a(ansiColor1).a("\u001B[1;33m").a(banner.charAt(i))).append(Ansi.ansi().reset()).append("\u001B[K");
            alternate = !alternate;
        }
        output.append(Ansi.ansi().fg(WHITE).a(" ")); // Append final space
        logger.info(output.toString());
    }


    // region Utils

    public String getPrefix(PrefixType type) {
        // The console prefix uses ANSI colours and the brand strings, which onEnable switches to
        // small capitals on Paper-family servers. The ingame prefix always uses fixed hex colours
        // and small capitals, and any other PrefixType gets a legacy § colour prefix. All three
        // end with a space or a reset, so text can follow directly.
        switch (type) {
            case console -> {
                return Ansi.ansi().fg(RED)
                        .a("[")
                        .a("\u001B[1;32m").a(brandPrefix)
                        .a("\u001B[1;33m").a(brandSuffix).fg(RED)
                        .a("]")
                        .fg(WHITE).a(" ").toString();
            }
            case ingame -> {
                return toChatColor("#7f7f7f")+"["+toChatColor("#56AF36")+ "ᴠᴢ"+toChatColor("#00c478")+ "ʙᴀᴄᴋᴘᴀᴄᴋ"+toChatColor("#7f7f7f")+"] §r";
            }
            default -> {
                return "§8[§avz§6Backpack§8] §r";
            }
        }
    }

    /**
     * Delegates to BungeeCord's ChatColor.of, which takes a #RRGGBB string such as #7f7f7f.
     * Concatenating the result into a string inserts that colour's formatting code.
     */
    public static ChatColor toChatColor(String hex) {
        return ChatColor.of(hex);
    }

    /**
     * Returns the text for the loaded language, so it gives useful results only after loadMessages
     * has run. Callers fill some templates afterwards with formatted.
     */
    public String getMessage(MessageKey path) {
        return this.languageManager.get(path);
    }

    /**
     * Handles both version schemes. Legacy 1.x strings take the digit after 1., so 1.8.0_392 gives
     * 8; newer strings take everything before the first dot, so 21.0.2 gives 21 and a bare 17
     * stays 17. A value that is not numeric after this trimming makes parseInt throw.
     */
    private static int getJavaVersion() {
        String version = System.getProperty("java.version");
        if(version.startsWith("1.")) {
            version = version.substring(2, 3);
        }else{
            int dot = version.indexOf(".");
            if(dot != -1) { version = version.substring(0, dot); }
        }
        return Integer.parseInt(version);
    }

    public boolean isDebug() {
        return this.debugEnabled;
    }

    public void setDebug(boolean debug) {
        this.debugEnabled = debug;
    }

    /**
     * Tries sun.stdout.encoding first, then stdout.encoding. When a property is absent, equals on
     * the null result throws NullPointerException, which moves on to the next source and finally
     * leaves the flag false. Only an exact lower-case cp850 match sets it.
     */
    private void detectEncoding() {
        try{
            this.cp850Console = System.getProperty("sun.stdout.encoding").equals("cp850");
        }catch (NullPointerException exc){
            try{
                this.cp850Console = System.getProperty("stdout.encoding").equals("cp850");
            }catch(NullPointerException ex){
                this.cp850Console = false;
            }
        }
    }

    /**
     * On consoles not detected as cp850, returns a green check or a red cross in raw ANSI codes.
     * On cp850 consoles, Spigot gets [+] or [-] and other server types get √ or X, coloured
     * through Jansi.
     */
    public String getStatusMark(boolean mark) {
        String result;

        if(!this.cp850Console) {
            result = mark ? "\u001B[1;32m"+"\u2713"+"\u001B[0m" : "\u001B[1;31m"+"\u2717"+"\u001B[0m";
        }else{
            if(ServerType.get().equals(ServerType.SPIGOT)) {
                result = mark ? Ansi.ansi().fg(GREEN)+"[+]"+Ansi.ansi().reset() : Ansi.ansi().fg(RED)+"[-]"+Ansi.ansi().reset();
            }else{
                result = mark ? Ansi.ansi().fg(GREEN)+"\u221A"+Ansi.ansi().reset() : Ansi.ansi().fg(RED)+"X"+Ansi.ansi().reset();
            }
        }

        return result;
    }

    /**
     * Returns null before onEnable has started.
     */
    public static vzBackpack getInstance() {
        return instance;
    }

    /**
     * Throws on Paper-family servers, where audiences is never created, and also before enable or
     * after onDisable has cleared it on Spigot and Mohist. Callers may use it only on those two
     * types while the plugin is enabled.
     */
    public @NonNull BukkitAudiences getAdventure() {
        if(this.audiences == null) {
            throw new IllegalStateException("Tried to access Adventure when the plugin was disabled!");
        }
        return this.audiences;
    }

    /**
     * Returns the name as parsed, such as Paper, or the server's own name when the parsed text was
     * not one of the five kept names.
     */
    public String getServerType() {
        return this.serverType;
    }

    public ConfigManager getConfigManager() {
        return this.configManager;
    }

    /**
     * Null until onEnable reaches the web server step, and stays null when startup stopped
     * earlier.
     */
    public WebServer getWebServer() {
        return this.webServer;
    }

    /**
     * Null unless the external web server option was enabled at startup.
     */
    public ExternalWebServer getExternalWebServer() {
        return externalWebServer;
    }
    // endregion
}
