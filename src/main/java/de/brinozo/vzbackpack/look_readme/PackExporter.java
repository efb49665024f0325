/*
 * Builds the resource pack zip for the running protocol version in the packs folder. The zip holds
 * a pack.mcmeta with the converter's pack format, the bundled backpack texture, one generated
 * model per dye colour using that texture, and then whatever item files the converter writes. An
 * IOException is logged, and the try still closes the zip.
 */
package de.brinozo.vzbackpack.look_readme;

import de.brinozo.vzbackpack.core.vzBackpack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.bukkit.DyeColor;

public class PackExporter {
    private final vzBackpack plugin;
    private final File folder;

    public PackExporter(vzBackpack plugin) {
        this.plugin = plugin;
        this.folder = new File(plugin.getDataFolder(), "packs");
    }

    public void export() {
        folder.mkdirs();
        // The file name carries the protocol version, for example vzbackpack-767.zip for 767, and
        // PackManager hashes the same path.
        try(ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file(plugin.protocolVersion)));
            InputStream texture = plugin.getResource("pack/backpack.png")) {
            write(zip, "pack.mcmeta", "{\"pack\":{\"pack_format\":" + plugin.itemConverter.packFormat + ",\"description\":\"vzBackpack\"}}");
            zip.putNextEntry(new ZipEntry("assets/vzbackpack/textures/item/backpack.png"));
            texture.transferTo(zip);
            for(DyeColor color : DyeColor.values()) {
                write(zip, "assets/vzbackpack/models/item/" + color.name().toLowerCase() + "_backpack.json", "{\"parent\":\"minecraft:item/generated\",\"textures\":{\"layer0\":\"vzbackpack:item/backpack\"}}");
            }
            // The converter writes after the colour models, so its files can point to models
            // already in the zip.
            plugin.itemConverter.writeModels(zip);
        } catch(IOException e) {
            plugin.logger.warning(plugin.getPrefix(PrefixType.console) + e.getMessage());
        }
    }

    public void cleanup() {
        File[] files = folder.listFiles();
        // listFiles is null when the folder doesn't exist. Files go first because delete fails on
        // a directory that isn't empty.
        if(files != null) for(File file : files) file.delete();
        folder.delete();
    }

    static File file(int protocolVersion) {
        return new File(vzBackpack.getInstance().getDataFolder(), "packs/vzbackpack-" + protocolVersion + ".zip");
    }

    /**
     * Each putNextEntry closes the previous entry, so entries need no explicit close, and the
     * caller closes the zip.
     */
    static void write(ZipOutputStream zip, String name, String text) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
    }
}
