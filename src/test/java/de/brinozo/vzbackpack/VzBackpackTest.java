/*
 * Boots the plugin inside the Server class on a temporary folder and drives it as clients would,
 * with joins, crafting, item use and commands, then checks its log, files and state. Whatever
 * reaches the root logger lands in one shared buffer; log() flushes and returns it, and logged
 * asserts that each text occurs. start writes the given files and builds a Server, which loads and
 * enables the plugin, and stop after each test shuts it down and clears the buffer.
 */
package de.brinozo.vzbackpack;

import de.brinozo.vzbackpack.core.vzBackpack;

import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.*;
import java.util.logging.*;
import java.util.zip.ZipFile;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitScheduler;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

import standin.Proxy;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

class VzBackpackTest {
    static final ByteArrayOutputStream log = new ByteArrayOutputStream();
    static final Handler handler = new StreamHandler(log, new SimpleFormatter());

    static {
        Logger.getLogger("").addHandler(handler);
    }

    /**
     * JUnit gives each test a fresh empty folder, which serves as the server folder.
     */
    @TempDir
    File dir;
    Server server;

    // files: path, content, ...
    void start(String... files) throws Exception {
        // The previous server is stopped first so its plugin is disabled before a new one loads
        // from the same folder; files from earlier starts stay, so their settings still apply.
        if (server != null) server.stop();
        for (int i = 0; i < files.length; i += 2) {
            File file = new File(dir, files[i]);
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), files[i + 1]);
        }
        // Building the Server loads and enables the plugin; awaiting the scheduler next lets its
        // queued tasks finish before the test checks anything.
        server = new Server(dir);
        ((BukkitScheduler.Tasks) Bukkit.getScheduler()).await();
    }

    @AfterEach
    void stop() {
        server.stop();
        log.reset();
    }

    vzBackpack plugin() {
        return vzBackpack.getInstance();
    }

    File data(String path) {
        return new File(dir, "plugins/vzBackpack/" + path);
    }

    void edit(String from, String to) throws Exception {
        // Plain text replacement in config.yml: nothing changes if from is absent, and the change
        // applies only on the next start.
        Files.writeString(data("config.yml").toPath(), Files.readString(data("config.yml").toPath()).replace(from, to));
    }

    String log() {
        handler.flush();
        return log.toString();
    }

    void logged(String... texts) {
        for (String text : texts) assertTrue(log().contains(text), text);
    }

    void use(Player player, ItemStack item) {
        Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, item));
    }

    String packEntry(String name) throws Exception {
        try (ZipFile zip = new ZipFile(data("packs/vzbackpack-" + plugin().protocolVersion + ".zip"))) {
            return new String(zip.getInputStream(zip.getEntry(name)).readAllBytes());
        }
    }

    @Test
    void startsAndStops() throws Exception {
        start();
        logged("Paper 1.21.4 is compatible", "Recipes loaded", "Commands loaded", "Database loaded", "Plugin loaded");
        assertTrue(data("lang/de.yml").exists() && data("backpacks.db").exists() && new File(dir, "plugins/bStats/config.yml").exists());
        Player steve = server.join("Steve", null);
        // Row by row this matches LDL, LCL, LLL with RED_DYE as D, so the crafted item is the red
        // backpack.
        server.craft(steve, LEATHER, RED_DYE, LEATHER, LEATHER, CHEST, LEATHER, LEATHER, LEATHER, LEATHER);
        assertEquals(DyeColor.RED, plugin().nmsHandler.getColor(steve.getInventory().getItemInMainHand()));
        server.stop();
        logged("Recipes removed");
        // The commands map is empty because the CommandAPI class here clears it in onDisable.
        assertTrue(server.commands.isEmpty() && plugin().dataSource.isClosed() && data("data.yml").exists() && !data("packs").exists());
        edit("language: en", "language: de");
        edit("recipes: true", "recipes: false");
        // Both edits apply on this restart: messages come in German and no red_backpack recipe is
        // added.
        start();
        logged("Plugin geladen");
        assertNull(Bukkit.getRecipe(new NamespacedKey(plugin(), "red_backpack")));
    }

    @Test
    void acceptsSupportedServersOnly() throws Exception {
        for (String version : List.of("git-Paper-1 (MC: 1.19.4)", "git-Paper-1 (MC: 1.21.10)", "Folia (MC: 1.21.4)\nname=Folia", "1-Spigot-2 (MC: 1.20.1)\nname=CraftBukkit", "git-Purpur-1 (MC: 1.20.4)", "git-Paper-1 (MC: 1.20.6)")) {
            // Text after a newline becomes its own property, so name=Folia or name=CraftBukkit
            // sets what Server.getName reports.
            start("server.properties", "version=" + version);
            // (?s) lets . cross the newline in two of the strings; the plugin should be enabled
            // unless the version text holds 1.19, 1.21.10 or Folia.
            assertEquals(!version.matches("(?s).*(1.19|1.21.10|Folia).*"), plugin().isEnabled(), version);
        }
        logged("Paper 1.19.4 is not supported", "Paper 1.21.10 is not supported", "Unknown server type: \u001B[1;33mFolia");
    }

    @Test
    void offlineServerNeedsAProxy() throws Exception {
        for (String proxy : List.of("25577 BungeeCord 1.21", "25578 Paper 1.21.4")) {
            // Each test proxy runs in its own thread, started with the words of its string as
            // arguments; any exception it throws is swallowed.
            new Thread(() -> {
                try {
                    Proxy.main(proxy.split(" "));
                } catch (Exception ignored) {
                }
            }).start();
        }
        // Offline mode with no proxy setting should leave the plugin disabled.
        start("server.properties", "online-mode=false");
        assertFalse(plugin().isEnabled());
        // server.properties from the previous start is still in the folder, so this run is offline
        // again, now with BungeeCord mode on in spigot.yml.
        start("spigot.yml", "settings:\n  bungeecord: true");
        logged("Offline mode without a proxy", "Proxy found: BungeeCord 1.21");
        // Replaces 25577 in config.yml with 25578, the number given to the second test proxy.
        edit("25577", "25578");
        // spigot.yml is emptied and Velocity is turned on in Paper's file; against the second test
        // proxy the plugin should stay disabled.
        start("spigot.yml", "", "config/paper-global.yml", "proxies:\n  velocity:\n    enabled: true");
        assertFalse(plugin().isEnabled());
    }

    @Test
    void silentDatabaseTimesOut() throws Exception {
        // Port 0 binds a free port on which nothing ever replies, so the database connection can
        // only end by timing out.
        try (ServerSocket silent = new ServerSocket(0)) {
            start("plugins/vzBackpack/database.yml", "type: mariadb\nhost: localhost\ndatabase: x\nusername: x\npassword: x\nport: " + silent.getLocalPort());
            logged("The database timed out", "Database not loaded");
        }
    }

    /**
     * Stores a diamond in a red backpack on one server, then restarts on the same folder under
     * another version string and checks that the same item still opens onto that diamond.
     */
    void keepsContents(String before, String after) throws Exception {
        start("server.properties", "version=" + before);
        Player steve = server.join("Steve", null);
        use(steve, new ItemStack(STONE));
        assertNull(steve.getOpenInventory());
        ItemStack backpack = plugin().nmsHandler.create(DyeColor.RED);
        use(steve, backpack);
        steve.getOpenInventory().setItem(4, new ItemStack(DIAMOND));
        steve.closeInventory();
        start("server.properties", "version=" + after);
        // A fresh join makes a new Player object, so the diamond can only come from stored data.
        use(server.join("Steve", null), backpack);
        assertEquals(DIAMOND, Bukkit.getPlayer("Steve").getOpenInventory().getContents()[4].getType());
    }

    @Test
    void backpackKeepsItsContents() throws Exception {
        keepsContents("git-Paper-1 (MC: 1.21.4)", "git-Paper-1 (MC: 1.21.4)");
        // Each later run uses a fresh subfolder, nested inside the one before, so it starts
        // without data.
        dir = new File(dir, "upgrade");
        keepsContents("git-Paper-1 (MC: 1.20.4)", "git-Paper-1 (MC: 1.21.4)");
        dir = new File(dir, "spigot");
        keepsContents("1-Spigot-2 (MC: 1.20.1)", "1-Spigot-2 (MC: 1.20.1)");
        // Steve is still online from the Spigot 1.20.1 run, where the visibility command should
        // refuse with a version notice.
        server.dispatchCommand(Bukkit.getPlayer("Steve"), "vzbackpack visibility");
        logged("needs Minecraft 1.20.4");
    }

    @Test
    void commandsAnswerAndRefuse() throws Exception {
        start();
        Player steve = server.join("Steve", null);
        for (String command : List.of("", " help", " give Steve red", " language", " view", " debug")) {
            server.dispatchCommand(steve, "vzbackpack" + command);
        }
        logged("vzBackpack §7version §a1.0.0", "Dev One, Dev Two", "gives a backpack", "hides or shows the pack");
        // split yields one more part than there are matches, so five parts means four of the six
        // commands were refused.
        assertEquals(5, log().split("No permission").length);
        // A player joining with this fixed UUID should be able to turn debug mode on.
        server.dispatchCommand(server.join("Dev", UUID.fromString("11111111-2222-4333-8444-555555555555")), "vzbackpack debug");
        CommandSender console = server.getConsoleSender();
        server.dispatchCommand(console, "vzbackpack give Steve blue Bag");
        assertEquals("Bag", steve.getInventory().getItemInMainHand().getItemMeta().getDisplayName());
        // Filling all 36 slots makes the next give report a full inventory.
        for (int i = 0; i < 36; i++) steve.getInventory().setItem(i, new ItemStack(DIRT));
        for (String command : List.of("give Steve blue", "give Nobody blue", "view", "language")) {
            server.dispatchCommand(console, "vzbackpack " + command);
        }
        logged("Debug mode is on.", "The inventory of Steve is full.", "Invalid player-name: Nobody", "Only players can do that.", "Sprache: Deutsch");
        // The console's language command should switch to German and save that choice to
        // config.yml.
        assertTrue(Files.readString(data("config.yml").toPath()).contains("language: de"));
        steve.setOp(true);
        server.dispatchCommand(steve, "vzbackpack view");
        assertNotNull(steve.getOpenInventory());
        start();
        assertTrue(plugin().isDebug());
    }

    @Test
    void packIsExportedServedAndSent() throws Exception {
        start();
        assertTrue(packEntry("pack.mcmeta").contains("46") && packEntry("assets/vzbackpack/items/red_backpack.json").contains("vzbackpack:item/red_backpack"));
        // Fetched straight from the plugin's web server, which should listen on port 8080.
        byte[] served = URI.create("http://localhost:8080/vzbackpack.zip").toURL().openStream().readAllBytes();
        Player steve = server.join("Steve", null);
        // The SHA-1 logged with the pack address must equal the hash of the bytes actually served.
        logged("(adds resource pack", "/vzbackpack.zip sha1 " + HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(served)));
        server.dispatchCommand(steve, "vzbackpack visibility");
        logged("(removes resource pack", "Resource pack hidden.");
        log.reset();
        server.join("Steve", null);
        assertFalse(log().contains("adds resource pack"));
        server.dispatchCommand(steve, "vzbackpack visibility");
        logged("adds resource pack");
        // An older version string makes the plugin export a pack with a different layout, checked
        // through its entries.
        start("server.properties", "version=git-Paper-1 (MC: 1.20.4)");
        assertTrue(packEntry("pack.mcmeta").contains("22") && packEntry("assets/minecraft/models/item/leather.json").contains("\"custom_model_data\":16"));
    }
}
