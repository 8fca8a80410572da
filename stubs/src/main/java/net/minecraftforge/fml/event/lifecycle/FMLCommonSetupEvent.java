// Stand-in for Forge 40's FMLCommonSetupEvent: only what scoreext calls, not the real library.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {}
