// Stand-in for Minecraft's dedicated server: fires the mods' events, carries chat and runs the commands typed.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.PrintStream;
import java.nio.file.Path;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.minecraft.*;

public class MinecraftServer {
    private final Path runDirectory;
    public final PrintStream out;
    private final class_3324 playerManager = new class_3324();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public MinecraftServer(Path runDirectory, PrintStream out) {
        this.runDirectory = runDirectory;
        this.out = out;
    }

    public Path method_3831() {
        return runDirectory;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public void start() {
        // Fabric API passes the registry access and the registration environment here; this stub
        // passes null for both, so a listener reading them gets null.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(this);
    }

    public void stop() {
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
    }

    /** "Name: text" is Name's chat or command, "/command" the console's; a Tab at the end asks for suggestions. */
    public int handle(String line) {
        int colon = line.startsWith("/") ? -1 : line.indexOf(": ");
        class_3222 player = colon > 0 ? playerManager.join(this, line.substring(0, colon)) : null;
        String text = player == null ? line : line.substring(colon + 2);
        class_2168 source = new class_2168(this, player);
        try {
            if (text.startsWith("/") && text.endsWith("\t")) {
                String found = String.join(" ", dispatcher.getCompletionSuggestions(text.substring(1, text.length() - 1), source));
                source.method_9226(() -> class_2561.method_43470(found), false);
            } else if (text.startsWith("/")) {
                return dispatcher.execute(text.substring(1), source);
            } else if (player != null && ServerMessageEvents.ALLOW_CHAT_MESSAGE.invoker().allowChatMessage(new class_7471(class_2561.method_43470(text)), player, null)) {
                playerManager.method_43514(class_2561.method_43470("<" + line.substring(0, colon) + "> " + text), false);
            }
        } catch (CommandSyntaxException e) {
            // The player or console gets only the bare message, without the red colour and input
            // context the game adds to a failed command.
            source.method_9226(() -> class_2561.method_43470(e.getMessage()), false);
        }
        return 0;
    }
}
