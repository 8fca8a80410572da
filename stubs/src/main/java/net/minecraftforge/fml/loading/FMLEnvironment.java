// Stand-in for Forge 40's FMLEnvironment: only what scoreext calls, not the real library.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    public static Dist dist;
}
