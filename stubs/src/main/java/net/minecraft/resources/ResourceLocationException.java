// Stand-in for Minecraft 1.18.2's ResourceLocationException: only what scoreext calls, not the real game.
package net.minecraft.resources;

public class ResourceLocationException extends RuntimeException {
    public ResourceLocationException(String message) { super(message); }
}
