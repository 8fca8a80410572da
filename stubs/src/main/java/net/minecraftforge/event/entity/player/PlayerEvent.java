// Stand-in for Forge 40's PlayerEvent: only what scoreext calls, not the real library.
package net.minecraftforge.event.entity.player;

import java.io.File;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent {
    public PlayerEvent(Player player) { super(player); }
    public Player getPlayer() { return (Player) getEntity(); }

    public static class PlayerLoggedInEvent extends PlayerEvent {
        public PlayerLoggedInEvent(Player player) { super(player); }
    }

    public static class PlayerLoggedOutEvent extends PlayerEvent {
        public PlayerLoggedOutEvent(Player player) { super(player); }
    }

    public static class PlayerRespawnEvent extends PlayerEvent {
        private final boolean endConquered;

        public PlayerRespawnEvent(Player player, boolean endConquered) { super(player); this.endConquered = endConquered; }

        /** True when the respawn follows leaving the End through its exit portal. */
        public boolean isEndConquered() { return endConquered; }
    }

    public static class PlayerChangedDimensionEvent extends PlayerEvent {
        /**
         * Both dimensions are dropped; Forge's event returns them from getFrom and getTo.
         */
        public PlayerChangedDimensionEvent(Player player, ResourceKey<Level> fromDim, ResourceKey<Level> toDim) { super(player); }
    }

    public static class SaveToFile extends PlayerEvent {
        private final File playerDirectory;

        /**
         * The UUID string is dropped; Forge's event returns it from getPlayerUUID.
         */
        public SaveToFile(Player player, File playerDirectory, String playerUUID) { super(player); this.playerDirectory = playerDirectory; }

        public File getPlayerDirectory() { return playerDirectory; }
    }

    public static class LoadFromFile extends PlayerEvent {
        private final File playerDirectory;

        public LoadFromFile(Player player, File playerDirectory, String playerUUID) { super(player); this.playerDirectory = playerDirectory; }

        public File getPlayerDirectory() { return playerDirectory; }
    }
}
