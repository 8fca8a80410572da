// Stand-in for Minecraft 1.18.2's CommandSourceStack: only what scoreext calls, not the real game.
package net.minecraft.commands;

import java.util.*;
import com.mojang.brigadier.exceptions.*;
import net.minecraft.*;
import net.minecraft.commands.arguments.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public class CommandSourceStack implements Cloneable {
    private static final UUID NIL = new UUID(0, 0);
    private final CommandSource source;
    private final Vec3 position;
    private final Vec2 rotation;
    private int permission;
    private final MinecraftServer server;
    private final Entity entity;
    private boolean silent;

    public CommandSourceStack(CommandSource source, Vec3 position, Vec2 rotation, int permission, MinecraftServer server, Entity entity) {
        this.source = source;
        this.position = position;
        this.rotation = rotation;
        this.permission = permission;
        this.server = server;
        this.entity = entity;
    }

    public boolean m_6761_(int level) { return permission >= level; } // hasPermission
    public MinecraftServer m_81377_() { return server; } // getServer
    /**
     * Always FEET here; the game returns the stack's own anchor, which withAnchor can set to EYES.
     */
    public EntityAnchorArgument.Anchor m_81378_() { return EntityAnchorArgument.Anchor.FEET; } // getAnchor

    /**
     * broadcastToOps is ignored here; when it is true the game also relays the message to
     * operators.
     */
    public void m_81354_(Component message, boolean broadcastToOps) { if (!silent) source.m_6352_(message, NIL); } // sendSuccess

    public void m_81352_(Component message) { // sendFailure, in red
        if (!silent) source.m_6352_(message.m_6881_().m_130940_(ChatFormatting.RED), NIL);
    }

    public ServerPlayer m_81375_() throws CommandSyntaxException { // getPlayerOrException
        if (entity instanceof ServerPlayer player) return player;
        throw new SimpleCommandExceptionType(new TextComponent("A player is required to run this command here")).create();
    }

    public CommandSourceStack m_81325_(int level) { // withPermission
        CommandSourceStack copy = copy();
        copy.permission = level;
        return copy;
    }

    public CommandSourceStack m_81324_() { // withSuppressedOutput
        CommandSourceStack copy = copy();
        copy.silent = true;
        return copy;
    }

    private CommandSourceStack copy() {
        try { return (CommandSourceStack) clone(); } catch (CloneNotSupportedException e) { throw new AssertionError(e); }
    }

    public Vec3 getPosition() { return position; }
    public Vec2 getRotation() { return rotation; }
    public Entity getEntity() { return entity; }
}
