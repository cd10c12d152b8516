/*
 * Keeps one settings object in static state and moves it to and from a pretty-printed JSON file in
 * the loader's config directory. load swaps in a new object on each run, so a reference taken from
 * getConfig earlier keeps the old values. save writes whatever the current object holds.
 */
package telratra.strongnetherite.config;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import net.fabricmc.loader.api.FabricLoader;

import telratra.strongnetherite.NetheriteExtended;

/**
 * Keeps the one ModConfig, stored as config/<MOD_ID>.json in the loader's config dir.
 */
public class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static ModConfig config = new ModConfig();

    public static ModConfig getConfig() {
        return config;
    }

    /**
     * Reads the file, or writes the defaults when there is none. An unreadable file gives the defaults.
     */
    public static void load() {
        Path path = path();
        // Reset before reading, so a missing, unreadable or empty file (Gson reads empty input as
        // null) leaves defaults rather than earlier settings.
        config = new ModConfig();
        if (!Files.exists(path)) {
            save();
            return;
        }
        try {
            ModConfig read = GSON.fromJson(Files.readString(path), ModConfig.class);
            if (read != null) config = read;
        } catch (IOException | JsonParseException e) {
            NetheriteExtended.LOGGER.error("Could not read {}, using the defaults", path, e);
        }
    }

    public static void save() {
        Path path = path();
        try {
            // Creates the config folder on a first run; a failed write is only logged.
            Files.createDirectories(path.getParent());
            Files.writeString(path, GSON.toJson(config));
        } catch (IOException e) {
            NetheriteExtended.LOGGER.error("Could not write {}", path, e);
        }
    }

    private static Path path() {
        return FabricLoader.getInstance().getConfigDir().resolve(NetheriteExtended.MOD_ID + ".json");
    }
}
