// Stand-in for Forge 40's ForgeRegistries: only what scoreext calls, not the real library.
package net.minecraftforge.registries;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.*;

public class ForgeRegistries {
    public static final IForgeRegistry<EntityType<?>> ENTITIES = new ForgeRegistry<>();
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>();

    static {
        // The vanilla entries register themselves into the registries above.
        EntityType.bootstrap();
        Items.bootstrap();
    }
}
