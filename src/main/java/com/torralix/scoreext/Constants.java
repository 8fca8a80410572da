package com.torralix.scoreext;

import java.util.UUID;

import net.minecraft.ChatFormatting;

public class Constants {
    /**
     * Colour of every error reply the mod sends to a player or command source.
     */
    public static final ChatFormatting ERROR_FORMAT = ChatFormatting.RED;
    /**
     * Sender of the mod's own chat messages; the nil UUID marks a system message, as vanilla does.
     */
    public static final UUID MOD_SENDER_UUID = new UUID(0L, 0L);
}
