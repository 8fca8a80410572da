// Stand-in for Forge 40's Dist: only what scoreext calls, not the real library.
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
