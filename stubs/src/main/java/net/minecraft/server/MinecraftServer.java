// Stand-in for Minecraft 1.18.2's MinecraftServer: only what scoreext calls, not the real game.
package net.minecraft.server;

import java.io.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import com.mojang.authlib.*;
import com.mojang.brigadier.*;
import com.mojang.brigadier.exceptions.*;
import net.minecraft.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.bossevents.*;
import net.minecraft.server.level.*;
import net.minecraft.server.players.*;
import net.minecraft.util.profiling.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.event.server.*;
import net.minecraftforge.server.*;

public class MinecraftServer implements CommandSource {
    private final Path worldDir;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final ServerScoreboard scoreboard = new ServerScoreboard();
    private final CustomBossEvents bossEvents = new CustomBossEvents();
    private final PlayerList playerList = new PlayerList();
    private final ActiveProfiler profiler = new ActiveProfiler();
    private final List<String> consoleOutput = new ArrayList<>();
    private ServerFunctionManager functions;
    private CommandDispatcher<CommandSourceStack> dispatcher;
    private int tickCount;

    protected MinecraftServer(Path worldDir) {
        this.worldDir = worldDir;
        for (ResourceKey<Level> key : List.of(Level.OVERWORLD, Level.NETHER, Level.END)) levels.put(key, new ServerLevel(this, key));
    }

    public static MinecraftServer start(Path worldDir, boolean dedicated) {
        MinecraftServer server = new MinecraftServer(worldDir); // the kind of server is not modelled
        server.getPlayerDataDir().mkdirs();
        ServerLifecycleHooks.setServer(server);
        server.reload();
        return server;
    }

    public void reload() { // Host: datapacks, then a fresh dispatcher, then the function manager
        ServerFunctionLibrary library = ServerFunctionLibrary.load(worldDir.resolve("datapacks"));
        dispatcher = new CommandDispatcher<>();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        if (functions == null) functions = new ServerFunctionManager(this, library);
        else functions.replaceLibrary(library);
    }

    public void tickServer() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        functions.tick();
        levels.values().forEach(Level::tickTime);
        // The count goes up after the functions run, so they see the previous tick's number;
        // Minecraft increments it before it ticks functions and levels. Entities and chunks are
        // not ticked at all here.
        tickCount++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }

    public void stop() {
        for (ServerPlayer player : List.copyOf(playerList.m_11314_())) logout(player);
        MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent(this));
        if (ServerLifecycleHooks.getCurrentServer() == this) ServerLifecycleHooks.setServer(null);
    }

    public ServerPlayer login(String name, int permissionLevel) {
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        if (playerList.m_11259_(id) != null) logout(playerList.m_11259_(id));
        ServerLevel level = m_129783_();
        ServerPlayer player = new ServerPlayer(this, level, new GameProfile(id, name), permissionLevel);
        BlockPos spawn = level.m_8900_();
        player.m_7678_(spawn.m_123341_() + 0.5, spawn.m_123342_(), spawn.m_123343_() + 0.5, 0, 0);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.LoadFromFile(player, getPlayerDataDir(), id.toString()));
        playerList.m_11314_().add(player);
        level.addEntity(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public void logout(ServerPlayer player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.SaveToFile(player, getPlayerDataDir(), player.m_142081_().toString()));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        playerList.m_11314_().remove(player);
        player.m_142467_(Entity.RemovalReason.UNLOADED_WITH_PLAYER);
    }

    public int runCommand(CommandSourceStack source, String command) { // Host: failures go to the source; the result or 0
        try { return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source); }
        catch (CommandSyntaxException | RuntimeException e) { source.m_81352_(failureMessage(e)); return 0; }
    }

    static Component failureMessage(Exception e) {
        // This is Brigadier's getMessage(), which puts the message, the position and the context
        // on one line; Minecraft sends the raw message and then a separate context line marked
        // "<--[HERE]".
        if (e instanceof CommandSyntaxException cse) return new TextComponent(cse.getMessage());
        e.printStackTrace();
        return new TextComponent("An unexpected error occurred trying to execute that command");
    }

    public CommandSourceStack createCommandSourceStack() {
        BlockPos spawn = m_129783_().m_8900_();
        return new CommandSourceStack(this, new Vec3(spawn.m_123341_(), spawn.m_123342_(), spawn.m_123343_()), new Vec2(0, 0), 4, this, null);
    }

    @Override public void m_6352_(Component message, UUID sender) {
        // Minecraft only logs the message text; here it is also stripped of formatting codes and
        // kept in consoleOutput.
        String text = ChatFormatting.stripFormatting(message.getString());
        consoleOutput.add(text);
        System.out.println(text);
    }

    public List<String> consoleOutput() { return consoleOutput; }
    public PlayerList m_6846_() { return playerList; } // getPlayerList
    public ServerScoreboard m_129896_() { return scoreboard; } // getScoreboard
    public CustomBossEvents m_129901_() { return bossEvents; } // getCustomBossEvents
    public ProfilerFiller m_129905_() { return profiler; } // getProfiler
    public int m_129921_() { return tickCount; } // getTickCount
    public ServerLevel m_129880_(ResourceKey<Level> key) { return levels.get(key); } // getLevel
    public ServerLevel m_129783_() { return levels.get(Level.OVERWORLD); } // overworld
    public Collection<ServerLevel> getAllLevels() { return levels.values(); }
    public CommandDispatcher<CommandSourceStack> getCommandDispatcher() { return dispatcher; }
    public Path getWorldDir() { return worldDir; }
    public File getPlayerDataDir() { return worldDir.resolve("playerdata").toFile(); }
}
