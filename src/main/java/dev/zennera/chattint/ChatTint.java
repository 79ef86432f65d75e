/*
 * Recolors server chat per player. A chat hook cancels each message that has a sender and rebuilds
 * it as "<name> text", using that sender's stored name and message colors. /chattint commands let
 * players set, reset and preview those colors. Both the commands and the hook read and write the
 * static PREFS, which is loaded from disk when the server starts and written back when it stops.
 * The server needed for sending is reached from the player by reflection.
 */
package dev.zennera.chattint;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.lang.reflect.Field;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5250;
import net.minecraft.server.MinecraftServer;

public class ChatTint implements ModInitializer {
    public static final String MOD_ID = "chattint";
    /**
     * Assigned in the SERVER_STARTING handler; every command and the chat hook dereference it, so
     * they rely on the server having started first.
     */
    private static ColorPrefs PREFS;

    @Override
    public void onInitialize() {
        ServerLifecycleEvents.SERVER_STARTING.register(server -> PREFS = ColorPrefs.load(server));
        // The null check covers a stop with no matching start; this handler is the only place
        // changes are written to disk.
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> { if (PREFS != null) PREFS.save(server); });

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> registerCommands(dispatcher));

        ServerMessageEvents.ALLOW_CHAT_MESSAGE.register((message, sender, params) -> {
            // A message with no sender player passes through untouched, because returning true
            // lets normal chat handling go on.
            if (sender == null) return true;

            MinecraftServer server = getServerFromPlayer(sender);

            // getString() flattens the content from method_46291() to plain text, so any styling
            // it carried is replaced by the stored message color.
            broadcastColored(server, sender, message.method_46291().getString());
            // Returning false cancels the original message, so the colored line sent by
            // broadcastColored stands in for it.
            return false;
        });
    }

    /**
     * Tries four lookups in order: getServerWorld().getServer(), getWorld().getServer(), the
     * player's own getServer(), then a field named server. Only a ReflectiveOperationException
     * moves on to the next attempt. getMethod finds public methods, inherited ones included, while
     * getDeclaredField looks only at the runtime class itself. If all four fail, the last error is
     * wrapped in an IllegalStateException.
     */
    private static MinecraftServer getServerFromPlayer(class_3222 player) {
        try {
            var m = player.getClass().getMethod("getServerWorld");
            Object world = m.invoke(player);                  // -> ServerWorld
            var m2 = world.getClass().getMethod("getServer");
            return (MinecraftServer) m2.invoke(world);       // -> MinecraftServer
        } catch (ReflectiveOperationException ignored) { }

        try {
            var m = player.getClass().getMethod("getWorld");
            Object world = m.invoke(player);
            var m2 = world.getClass().getMethod("getServer");
            return (MinecraftServer) m2.invoke(world);
        } catch (ReflectiveOperationException ignored) { }

        try {
            var m = player.getClass().getMethod("getServer");
            return (MinecraftServer) m.invoke(player);
        } catch (ReflectiveOperationException ignored) { }

        try {
            Field f = player.getClass().getDeclaredField("server");
            // A declared field may be non-public; without this call, f.get would throw
            // IllegalAccessException.
            f.setAccessible(true);
            return (MinecraftServer) f.get(player);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Impossible de récupérer MinecraftServer depuis ServerPlayerEntity", e);
        }
    }

    /**
     * Builds the /chattint tree with four commands: color name <value>, color message <value>,
     * color reset and preview. Each executor returns 1 on success. It returns 0 when method_44023
     * gives no player, and also when the color fails to parse, in which case it first sends an
     * error line.
     */
    private static void registerCommands(CommandDispatcher<class_2168> d) {
        d.register(class_2170.method_9247("chattint")
                .then(class_2170.method_9247("color")
                        .then(class_2170.method_9247("name")
                                .then(class_2170.method_9244("value", StringArgumentType.greedyString())
                                        .suggests((c,b) -> ColorUtil.suggestColors(b))
                                        .executes(ctx -> {
                                            class_3222 p = ctx.getSource().method_44023();
                                            // greedyString takes the rest of the input, so inner
                                            // spaces stay in the value, and parseColor's trim
                                            // removes the outer ones.
                                            String v = StringArgumentType.getString(ctx, "value");
                                            if (p == null) return 0;
                                            var col = ColorUtil.parseColor(v);
                                            if (col.isEmpty()) {
                                                ctx.getSource().method_9226(() -> class_2561.method_43470("Couleur invalide. Utilise un nom (red, gold...) ou #RRGGBB."), false);
                                                return 0;
                                            }
                                            // Only the name field is written; a message color set
                                            // earlier stays as it was.
                                            PREFS.setNameColor(p.method_5667(), col.get());
                                            // The confirmation is tinted with the chosen value
                                            // through method_36139, the same call broadcastColored
                                            // uses to apply colors.
                                            ctx.getSource().method_9226(() -> class_2561.method_43470("Couleur du PSEUDO définie.")
                                                    .method_27694(s -> s.method_36139(col.get())), false);
                                            return 1;
                                        })
                                )
                        )
                        .then(class_2170.method_9247("message")
                                .then(class_2170.method_9244("value", StringArgumentType.greedyString())
                                        .suggests((c,b) -> ColorUtil.suggestColors(b))
                                        .executes(ctx -> {
                                            class_3222 p = ctx.getSource().method_44023();
                                            String v = StringArgumentType.getString(ctx, "value");
                                            if (p == null) return 0;
                                            var col = ColorUtil.parseColor(v);
                                            if (col.isEmpty()) {
                                                ctx.getSource().method_9226(() -> class_2561.method_43470("Couleur invalide. Utilise un nom (red, gold...) ou #RRGGBB."), false);
                                                return 0;
                                            }
                                            PREFS.setMessageColor(p.method_5667(), col.get());
                                            ctx.getSource().method_9226(() -> class_2561.method_43470("Couleur des MESSAGES définie.")
                                                    .method_27694(s -> s.method_36139(col.get())), false);
                                            return 1;
                                        })
                                )
                        )
                        .then(class_2170.method_9247("reset")
                                .executes(ctx -> {
                                    class_3222 p = ctx.getSource().method_44023();
                                    if (p == null) return 0;
                                    // Removes the whole entry, so both the name and the message
                                    // fall back to the default color in preview and in chat.
                                    PREFS.clear(p.method_5667());
                                    ctx.getSource().method_9226(() -> class_2561.method_43470("Couleurs réinitialisées."), false);
                                    return 1;
                                })
                        )
                )
                .then(class_2170.method_9247("preview")
                        .executes(ctx -> {
                            class_3222 p = ctx.getSource().method_44023();
                            if (p == null) return 0;

                            // A missing preference falls back to the method_532 value of
                            // class_124.field_1068, the same default broadcastColored uses.
                            int nCol = PREFS.getNameColor(p.method_5667()).orElse(class_124.field_1068.method_532());
                            int mCol = PREFS.getMessageColor(p.method_5667()).orElse(class_124.field_1068.method_532());

                            // Same three-part layout as broadcastColored, with fixed sample text
                            // in place of a real message.
                            class_5250 preview = class_2561.method_43470("<")
                                    .method_10852(p.method_5476().method_27661()
                                            .method_27694(s -> s.method_36139(nCol)))
                                    .method_10852(class_2561.method_43470("> ")
                                            .method_27694(s -> s.method_10977(class_124.field_1080)))
                                    .method_10852(class_2561.method_43470("Exemple de message coloré")
                                            .method_27694(s -> s.method_36139(mCol)));

                            // Passed to the requesting player's own method_7353 instead of the
                            // server-wide call that broadcastColored makes.
                            p.method_7353(preview, false);
                            return 1;
                        })
                )
        );
    }

    /**
     * Joins "<", the sender's method_5476 name in the name color, "> " styled with
     * class_124.field_1080, and the raw text in the message color. It then hands the result to
     * method_43514 on server.method_3760().
     */
    private static void broadcastColored(MinecraftServer server, class_3222 sender, String rawMessage) {
        int nameCol = PREFS.getNameColor(sender.method_5667()).orElse(class_124.field_1068.method_532());
        int msgCol  = PREFS.getMessageColor(sender.method_5667()).orElse(class_124.field_1068.method_532());

        class_5250 out = class_2561.method_43470("<")
                .method_10852(sender.method_5476().method_27661()
                        .method_27694(s -> s.method_36139(nameCol)))
                .method_10852(class_2561.method_43470("> ")
                        .method_27694(s -> s.method_10977(class_124.field_1080)))
                .method_10852(class_2561.method_43470(rawMessage)
                        .method_27694(s -> s.method_36139(msgCol)));

        server.method_3760().method_43514(out, false);
    }
}
