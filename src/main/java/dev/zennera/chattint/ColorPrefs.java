/*
 * Holds each player's name and message colors in memory, keyed by UUID, and persists them as
 * pretty-printed JSON in the server's config/chattint folder. load builds an instance and fills it
 * from player_prefs.json. The setters and clear edit the map, and save writes the whole map back.
 * save does nothing when load left no file path.
 */
package dev.zennera.chattint;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

class ColorPrefs {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    static class Entry {
        /**
         * A null field means that color is unset; Gson leaves null fields out when saving.
         */
        Integer name;
        Integer message;
    }

    private final Map<UUID, Entry> map = new HashMap<>();
    private Path file;

    public static ColorPrefs load(MinecraftServer server) {
        ColorPrefs prefs = new ColorPrefs();
        Path cfgDir = server.method_3831().resolve("config").resolve(ChatTint.MOD_ID);
        // If creating the folder fails, the file cannot exist, so nothing is read, and the write
        // in save later fails silently.
        try { Files.createDirectories(cfgDir); } catch (IOException ignored) {}
        prefs.file = cfgDir.resolve("player_prefs.json");
        if (Files.exists(prefs.file)) {
            try {
                String json = Files.readString(prefs.file);
                // values are generic JSON maps here; each one is converted to an Entry below
                Map<String, Object> raw = GSON.fromJson(json, Map.class);
                if (raw != null) {
                    raw.forEach((k, v) -> {
                        // A key that is not a valid UUID is skipped on its own, and the other
                        // entries still load.
                        try { prefs.map.put(UUID.fromString(k), GSON.fromJson(GSON.toJsonTree(v), Entry.class)); }
                        catch (IllegalArgumentException ignored) {}
                    });
                }
            } catch (Exception e) { prefs.file = null; }
        }
        return prefs;
    }

    public void save(MinecraftServer server) {
        if (file == null) return;
        Map<String, Entry> raw = new LinkedHashMap<>();
        // Keys are written as UUID strings, the form load parses back with UUID.fromString.
        map.forEach((k,v) -> raw.put(k.toString(), v));
        try { Files.writeString(file, GSON.toJson(raw)); } catch (IOException ignored) {}
    }

    public Optional<Integer> getNameColor(UUID u) {
        Entry e = map.get(u);
        return (e != null && e.name != null) ? Optional.of(e.name) : Optional.empty();
    }

    public Optional<Integer> getMessageColor(UUID u) {
        Entry e = map.get(u);
        return (e != null && e.message != null) ? Optional.of(e.message) : Optional.empty();
    }

    public void setNameColor(UUID u, int rgb) {
        // computeIfAbsent creates an empty Entry on first use, so setting one color keeps the
        // other one intact.
        map.computeIfAbsent(u, x -> new Entry()).name = rgb;
    }

    public void setMessageColor(UUID u, int rgb) {
        map.computeIfAbsent(u, x -> new Entry()).message = rgb;
    }

    public void clear(UUID u) { map.remove(u); }
}
