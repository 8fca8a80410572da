// Stand-in for Minecraft 1.18.2's ServerFunctionManager: only what scoreext calls, not the real game.
package net.minecraft.server;

import java.util.*;
import com.mojang.brigadier.exceptions.*;
import net.minecraft.commands.*;
import net.minecraft.resources.*;

public class ServerFunctionManager {
    private static final ResourceLocation TICK_FUNCTION_TAG = new ResourceLocation("tick");
    private static final ResourceLocation LOAD_FUNCTION_TAG = new ResourceLocation("load");
    final MinecraftServer f_136101_; // server
    private ServerFunctionLibrary library;
    private List<CommandFunction> ticking = List.of();
    private boolean postReload;

    public ServerFunctionManager(MinecraftServer server, ServerFunctionLibrary library) { f_136101_ = server; replaceLibrary(library); }

    public void tick() {
        if (postReload) {
            postReload = false;
            executeTagFunctions(library.m_136097_(LOAD_FUNCTION_TAG).m_6497_(), LOAD_FUNCTION_TAG);
        }
        executeTagFunctions(ticking, TICK_FUNCTION_TAG);
    }

    private void executeTagFunctions(Collection<CommandFunction> functions, ResourceLocation tag) {
        f_136101_.m_129905_().m_6521_(tag::toString);
        for (CommandFunction function : functions) m_136112_(function, getGameLoopSender());
        f_136101_.m_129905_().m_7238_();
    }

    /**
     * Lines run directly with no limit; Minecraft queues them and stops at the
     * maxCommandChainLength game rule.
     */
    int m_136112_(CommandFunction function, CommandSourceStack source) { // execute: each line; returns how many ran
        int ran = 0;
        for (String line : function.lines()) {
            try { f_136101_.getCommandDispatcher().execute(line, source); ran++; }
            catch (CommandSyntaxException | RuntimeException e) { source.m_81352_(MinecraftServer.failureMessage(e)); }
        }
        return ran;
    }

    public CommandSourceStack getGameLoopSender() { return f_136101_.createCommandSourceStack().m_81325_(2).m_81324_(); }

    public void replaceLibrary(ServerFunctionLibrary library) {
        this.library = library;
        postReload(library);
    }

    private void postReload(ServerFunctionLibrary library) {
        ticking = List.copyOf(library.m_136097_(TICK_FUNCTION_TAG).m_6497_());
        postReload = true;
    }
}
