// Stand-in for Minecraft's PlayerManager (intermediary class_3324): the online players.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final Map<String, class_3222> players = new LinkedHashMap<>();

    /** The online player of that name, who joins on first use. */
    public class_3222 join(MinecraftServer server, String name) {
        return players.computeIfAbsent(name, n -> new class_3222(server, n));
    }

    public void method_43514(class_2561 message, boolean overlay) {
        players.values().forEach(p -> p.method_7353(message, overlay));
    }
}
