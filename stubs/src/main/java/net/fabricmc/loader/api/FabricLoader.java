// Stand-in for Fabric Loader's FabricLoader: the config dir and the entrypoints that fabric.mod.json names.
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() { return INSTANCE; }
    /**
     * Relative to the working directory here; Fabric Loader gives the config folder of the game
     * directory.
     */
    public Path getConfigDir() { return Path.of("config"); }
    public <T> List<T> getEntrypoints(String key, Class<T> type) { return getEntrypoints(null, key, type); }

    /** The stand-in's own: one mod's entrypoints, or all for a null id. */
    public <T> List<T> getEntrypoints(String modId, String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        for (JsonObject mod : mods()) {
            JsonObject named = mod.getAsJsonObject("entrypoints");
            if (named == null || !named.has(key) || modId != null && !modId.equals(mod.get("id").getAsString())) continue;
            for (JsonElement name : named.getAsJsonArray(key)) {
                try {
                    // Only classes with a public no-argument constructor work here; Fabric Loader
                    // also accepts Class::member references.
                    entrypoints.add(type.cast(Class.forName(name.getAsString()).getConstructor().newInstance()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return entrypoints;
    }

    private static List<JsonObject> mods;

    /** Every fabric.mod.json on the class path, read once. */
    public static List<JsonObject> mods() {
        if (mods != null) return mods;
        List<JsonObject> read = new ArrayList<>();
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), "UTF-8")) {
                    read.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return mods = read;
    }
}
