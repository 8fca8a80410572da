// Stand-in for Minecraft 1.18.2's EntityType: only what scoreext calls, not the real game.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.*;

// A few vanilla types, one per category at least.
public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    private static final Map<String, EntityType<?>> VANILLA = new LinkedHashMap<>();

    public static final EntityType<Player> PLAYER = new EntityType<>("player", null, MobCategory.MISC, 1.62F);
    public static final EntityType<PathfinderMob> ZOMBIE = new EntityType<>("zombie", (t, l) -> new PathfinderMob(t, l) {}, MobCategory.MONSTER, 1.74F);
    public static final EntityType<PathfinderMob> COW = new EntityType<>("cow", (t, l) -> new PathfinderMob(t, l) {}, MobCategory.CREATURE, 1.3F);
    public static final EntityType<Mob> BAT = new EntityType<>("bat", (t, l) -> new Mob(t, l) {}, MobCategory.AMBIENT, 0.45F);
    public static final EntityType<PathfinderMob> AXOLOTL = new EntityType<>("axolotl", (t, l) -> new PathfinderMob(t, l) {}, MobCategory.AXOLOTLS, 0.2F);
    public static final EntityType<PathfinderMob> GLOW_SQUID = new EntityType<>("glow_squid", (t, l) -> new PathfinderMob(t, l) {}, MobCategory.UNDERGROUND_WATER_CREATURE, 0.4F);
    public static final EntityType<PathfinderMob> SQUID = new EntityType<>("squid", (t, l) -> new PathfinderMob(t, l) {}, MobCategory.WATER_CREATURE, 0.4F);
    public static final EntityType<PathfinderMob> COD = new EntityType<>("cod", (t, l) -> new PathfinderMob(t, l) {}, MobCategory.WATER_AMBIENT, 0.2F);
    public static final EntityType<LivingEntity> ARMOR_STAND = new EntityType<>("armor_stand", (t, l) -> new LivingEntity(t, l) {}, MobCategory.MISC, 1.78F);

    private final String name;
    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final float eyeHeight;

    /**
     * Keeps only name, factory, category and eye height, unlike Minecraft's type, which also holds
     * size, fire immunity and tracking settings.
     */
    private EntityType(String name, EntityFactory<T> factory, MobCategory category, float eyeHeight) {
        this.name = name;
        this.factory = factory;
        this.category = category;
        this.eyeHeight = eyeHeight;
        VANILLA.put(name, this);
    }

    public static void bootstrap() { VANILLA.forEach((name, type) -> ForgeRegistries.ENTITIES.register(new ResourceLocation(name), type)); }

    public MobCategory m_20674_() { return category; } // getCategory
    public T m_20615_(Level level) { return factory == null ? null : factory.create(this, level); } // create, or null for players
    public float eyeHeight() { return eyeHeight; }
    /**
     * Minecraft gives a translatable component keyed by the id instead of English text built from
     * it.
     */
    public String description() { return Character.toUpperCase(name.charAt(0)) + name.substring(1).replace('_', ' '); } // e.g. "Armor stand"
}
