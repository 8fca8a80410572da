// Stand-in for Forge 40's KeyModifier: only what scoreext calls, not the real library.
package net.minecraftforge.client.settings;

public enum KeyModifier { CONTROL, SHIFT, ALT, NONE }
