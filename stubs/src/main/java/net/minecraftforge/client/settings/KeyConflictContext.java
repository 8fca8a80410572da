// Stand-in for Forge 40's KeyConflictContext: only what scoreext calls, not the real library.
package net.minecraftforge.client.settings;

public enum KeyConflictContext implements IKeyConflictContext { UNIVERSAL, GUI, IN_GAME }
