// Stand-in for Minecraft 1.18.2's ResourceManager: only what scoreext calls, not the real game.
package net.minecraft.server.packs.resources;

public interface ResourceManager {
}
