// Stand-in for Minecraft 1.18.2's ResourceManager: only what scoreext calls, not the real game.
package net.minecraft.server.packs.resources;

/** Reads resources by path; the client's implementation lives with the client stand-in. */
public interface ResourceManager {
}
