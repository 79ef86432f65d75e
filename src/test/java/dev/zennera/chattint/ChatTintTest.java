/*
 * Runs the ChatTint mod in the stub server and compares the exact text it prints. Mods load once
 * per class, and each test gets a new server with a fresh temporary run directory and captured
 * output. Bob joins first, so broadcasts reach two players. Lines go in as Alice or as the
 * console, and run clears out first, so each check sees only the replies to those lines.
 */
package dev.zennera.chattint;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.minecraft.*;
import net.minecraft.server.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class ChatTintTest {
    @TempDir Path dir;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    MinecraftServer server;

    @BeforeAll
    static void load() throws Exception {
        Main.loadMods(); // its events are static: once per JVM
    }

    @BeforeEach
    void start() {
        // Autoflush with UTF-8, so out holds each printed line at once and the accented French
        // text compares intact.
        server = new MinecraftServer(dir, new PrintStream(out, true, UTF_8));
        server.start();
        server.handle("Bob: salut");
    }

    String run(String... lines) {
        out.reset();
        for (String line : lines) server.handle("Alice: /chattint " + line);
        return out.toString(UTF_8);
    }

    /**
     * The expected preview line: the name in the first hex colour, the brackets always gray
     * AAAAAA, and the sample text in the second colour.
     */
    static String preview(String name, String message) {
        return "[Alice] <{#" + name + "}Alice{#AAAAAA}> {#" + message + "}Exemple de message coloré\n";
    }

    @Test
    void nameColour() {
        // Lower-case input is echoed in upper case, because the stub text prints colours with
        // %06X.
        assertEquals("[Alice] {#3399FF}Couleur du PSEUDO définie.\n", run("color name #3399ff"));
        assertEquals(preview("3399FF", "FFFFFF"), run("preview"));
    }

    @Test
    void messageColour() {
        assertEquals("[Alice] {#55FFFF}Couleur des MESSAGES définie.\n", run("color message aqua"));
        assertEquals(preview("FFFFFF", "55FFFF"), run("preview"));
    }

    @Test
    void reset() {
        run("color name gold", "color message aqua");
        assertEquals("[Alice] Couleurs réinitialisées.\n", run("color reset"));
        assertEquals(preview("FFFFFF", "FFFFFF"), run("preview"));
    }

    @Test
    void tabSuggestsColours() {
        // The space before the Tab ends the name word, so the name node's colour argument supplies
        // the list: the 16 colour names in class_124 order, then three hex examples.
        assertEquals("[Alice] black dark_blue dark_green dark_aqua dark_red dark_purple gold gray dark_gray blue green aqua"
                + " red light_purple yellow white #ff0000 #00ff00 #3399ff\n", run("color name \t"));
    }

    @Test
    void chatSentAgainInSendersColours() {
        run("color name gold", "color message aqua");
        out.reset();
        server.handle("Alice: ça va");
        String line = "<{#FFAA00}Alice{#AAAAAA}> {#55FFFF}ça va\n";
        // Bob's copy comes first because players are kept in join order. No plain "<Alice> ça va"
        // appears, so the listener must refuse the original message.
        assertEquals("[Bob] " + line + "[Alice] " + line, out.toString(UTF_8));
    }

    @Test
    void coloursWrittenOnStopAndReadOnStart() throws Exception {
        run("color name gold");
        server.stop();
        // 16755200 is gold, 0xFFAA00, in decimal: 255×65536 + 170×256.
        assertTrue(Files.readString(dir.resolve("config/chattint/player_prefs.json")).contains("16755200"));
        start();
        assertEquals(preview("FFAA00", "FFFFFF"), run("preview"));
    }

    @Test
    void invalidColourRefusedAndStoredColourKept() {
        run("color name gold");
        String refused = "[Alice] Couleur invalide. Utilise un nom (red, gold...) ou #RRGGBB.\n";
        assertEquals(refused + refused, run("color name rose", "color message #fff"));
        assertEquals(preview("FFAA00", "FFFFFF"), run("preview"));
    }

    @Test
    void consoleCommandsReturnZeroAndSendNothing() {
        out.reset();
        for (String command : List.of("color name gold", "color message gold", "color reset", "preview")) {
            assertEquals(0, server.handle("/chattint " + command));
        }
        // Empty output means the mod sends no feedback to the console source, which would print
        // "[console] ...".
        assertEquals("", out.toString(UTF_8));
    }

    @Test
    void parseColorRules() {
        assertEquals(Optional.of(0xFFAA00), ColorUtil.parseColor("GoLd"));
        assertEquals(Optional.of(0x3399FF), ColorUtil.parseColor(" #3399FF "));
        for (String bad : List.of("#fff", "#12345g", "")) assertEquals(Optional.empty(), ColorUtil.parseColor(bad));
    }

    @Test
    void chatWithoutSenderPassesThrough() {
        // A null sender must be let through, because the stub invoker returns true only if every
        // listener does.
        assertTrue(ServerMessageEvents.ALLOW_CHAT_MESSAGE.invoker().allowChatMessage(new class_7471(class_2561.method_43470("hi")), null, null));
    }

    @Test
    void loadSkipsKeysThatAreNotUuidsAndStartsEmptyOnABrokenFile() throws Exception {
        Path file = dir.resolve("config/chattint/player_prefs.json");
        UUID id = UUID.randomUUID();
        String json = "{\"nope\": {\"name\": 1}, \"" + id + "\": {\"name\": 255}}";
        // The file is written without creating folders, so this relies on start() having made
        // config/chattint.
        Files.writeString(file, json);
        assertEquals(Optional.of(255), ColorPrefs.load(server).getNameColor(id));
        // Dropping the last brace makes the JSON invalid, and load then yields no colours instead
        // of throwing.
        Files.writeString(file, json.substring(0, json.length() - 1));
        assertEquals(Optional.empty(), ColorPrefs.load(server).getNameColor(id));
    }
}
