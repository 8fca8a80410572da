// Stand-in for Forge 40's IKeyConflictContext: only what scoreext calls, not the real library.
package net.minecraftforge.client.settings;

public interface IKeyConflictContext {}
