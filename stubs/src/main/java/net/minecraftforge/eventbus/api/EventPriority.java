// Stand-in for Forge 40's EventPriority: only what scoreext calls, not the real library.
package net.minecraftforge.eventbus.api;

/** Listeners run in declaration order: HIGHEST first. */
public enum EventPriority { HIGHEST, HIGH, NORMAL, LOW, LOWEST }
