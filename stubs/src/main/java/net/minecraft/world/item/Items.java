// Stand-in for Minecraft 1.18.2's Items: only what scoreext calls, not the real game.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraftforge.registries.*;

/**
 * Holds six items only, where Minecraft's Items lists every vanilla item.
 */
public class Items {
    private static final Map<String, Item> VANILLA = new LinkedHashMap<>();

    public static final Item APPLE = of("apple", true);
    public static final Item BREAD = of("bread", true);
    public static final Item COOKED_BEEF = of("cooked_beef", true);
    public static final Item GOLDEN_CARROT = of("golden_carrot", true);
    public static final Item STICK = of("stick", false);
    public static final Item DIAMOND = of("diamond", false);

    private static Item of(String name, boolean edible) {
        Item item = new Item(edible);
        VANILLA.put(name, item);
        return item;
    }

    public static void bootstrap() { VANILLA.forEach((name, item) -> ForgeRegistries.ITEMS.register(new ResourceLocation(name), item)); }
}
