// Stand-in for Forge 40's LogicalSide: only what scoreext calls, not the real library.
package net.minecraftforge.fml;

public enum LogicalSide {
    CLIENT, SERVER;
    public boolean isServer() { return this == SERVER; }
}
