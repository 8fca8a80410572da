// Stand-in host: the example, `standin.Main client|server [worldDir]`: starts the mod in the host and runs each input line as a command. Not the real game.
package standin;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;

public final class Main {
    public static void main(String[] args) throws Exception {
        boolean client = args.length == 0 || !args[0].equals("server");
        // Weave first: nothing that names a mixin target may load before this.
        MixinBoot.boot(client ? Dist.CLIENT : Dist.DEDICATED_SERVER);
        Session.run(client, Path.of(args.length > 1 ? args[1] : "run"));
    }

    /** Kept apart so that no game class loads before the mixins are woven. */
    private static final class Session {
        static void run(boolean client, Path worldDir) throws Exception {
            ModLoader.load(client ? Dist.CLIENT : Dist.DEDICATED_SERVER, worldDir);
            if (client) {
                Minecraft.start();
                Host.localPlayerName = "Dev";
            }
            MinecraftServer server = MinecraftServer.start(worldDir, !client);
            ServerPlayer player = client ? server.login("Dev", 4) : null;
            CommandSourceStack source = client ? player.m_20203_() : server.createCommandSourceStack();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            int seen = 0;
            for (String line; (line = in.readLine()) != null; ) {
                if (line.isBlank()) continue;
                int result = server.runCommand(source, line.strip());
                if (client) {
                    // The console prints its own replies; the player's arrive in its chat.
                    List<String> chat = player.chat();
                    chat.subList(seen, chat.size()).forEach(System.out::println);
                    seen = chat.size();
                }
                System.out.println("result: " + result);
                if (client) {
                    server.tickServer();
                    ClientHost.frameText(ClientHost.renderFrame()).forEach(text -> System.out.println("hud: " + text));
                }
            }
            server.stop();
        }
    }
}
