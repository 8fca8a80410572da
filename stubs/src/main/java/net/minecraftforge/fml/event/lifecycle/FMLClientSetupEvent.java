// Stand-in for Forge 40's FMLClientSetupEvent: only what scoreext calls, not the real library.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {}
