package com.torralix.scoreext;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionHand.OFF_HAND;
import static net.minecraftforge.fml.LogicalSide.CLIENT;
import static net.minecraftforge.fml.LogicalSide.SERVER;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.minecraftforge.common.ForgeMod;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.PlayerActions;

/** Stats and scores a player earns through the events the host posts. */
class StatsTest {
    private static final BlockPos POS = new BlockPos(0, 3, 0);
    private MinecraftServer server;
    private ServerPlayer dev;

    @BeforeEach
    void start() {
        server = TestHost.startServer();
        dev = TestHost.loginDev(server);
    }

    @AfterEach
    void stop() {
        server.stop();
    }

    private Objective objective(String criterion) {
        String name = "o" + server.m_129896_().getObjectives().size();
        return server.m_129896_().addObjective(name, ObjectiveCriteria.byName(criterion).orElseThrow(), new TextComponent(name));
    }

    private Objective statObjective(String stat) {
        return objective("minecraft.custom:scoreext." + stat);
    }

    private int score(Objective objective) {
        return server.m_129896_().m_83471_("Dev", objective).m_83400_();
    }

    private int stat(String path) {
        return dev.getStat(new ResourceLocation("scoreext", path));
    }

    private LivingEntity spawn(EntityType<? extends LivingEntity> type) {
        return PlayerActions.spawnEntity(type, dev.m_183503_(), new Vec3(2, 0, 2));
    }

    @Test
    void leftClickCountsServerMainHandOnly() {
        Objective o = statObjective("leftclicked_block");
        PlayerActions.leftClickBlock(dev, MAIN_HAND, POS, Direction.UP, SERVER);
        PlayerActions.leftClickBlock(dev, OFF_HAND, POS, Direction.UP, SERVER);
        PlayerActions.leftClickBlock(dev, MAIN_HAND, POS, Direction.UP, CLIENT);
        assertEquals(1, stat("leftclicked_block"));
        assertEquals(1, score(o));
    }

    /** A DOWN click counts when the player's fresh pick (reach 5) hits a bottom face or nothing, not another face. */
    @Test
    void downFaceClickCountsOnlyWhenThePickAgrees() {
        for (BlockPos pos : List.of(new BlockPos(0, 3, 0), new BlockPos(0, 2, 2), new BlockPos(-6, 2, 0))) {
            dev.m_183503_().setBlockState(pos, Block.STONE.defaultBlockState());
        }
        // up: bottom of (0,3,0); south 30° up: north face of (0,2,2); west 10° up: (-6,2,0) is past reach 5
        List<Integer> counts = List.of(downClick(0, -90), downClick(0, -30), downClick(90, -10));
        dev.m_21051_(ForgeMod.REACH_DISTANCE.get()).setBaseValue(10); // now its east face is hit
        assertEquals(List.of(1, 1, 2, 2), List.of(counts.get(0), counts.get(1), counts.get(2), downClick(90, -10)));
    }

    private int downClick(float yaw, float pitch) {
        dev.m_7678_(0.5, 0, 0.5, yaw, pitch);
        PlayerActions.leftClickBlock(dev, MAIN_HAND, POS, Direction.DOWN, SERVER);
        return stat("leftclicked_block");
    }

    @Test
    void rightClickCountsServerMainHandOnly() {
        Objective o = statObjective("rightclicked_block");
        PlayerActions.rightClickBlock(dev, MAIN_HAND, POS, Direction.DOWN, SERVER);
        PlayerActions.rightClickBlock(dev, OFF_HAND, POS, Direction.DOWN, SERVER);
        PlayerActions.rightClickBlock(dev, MAIN_HAND, POS, Direction.DOWN, CLIENT);
        assertEquals(1, stat("rightclicked_block"));
        assertEquals(1, score(o));
    }

    @Test
    void entityInteractCountsServerMainHandOnly() {
        Objective o = statObjective("entity_interact");
        LivingEntity cow = spawn(EntityType.COW);
        PlayerActions.interactEntity(dev, MAIN_HAND, cow, SERVER);
        PlayerActions.interactEntity(dev, OFF_HAND, cow, SERVER);
        PlayerActions.interactEntity(dev, MAIN_HAND, cow, CLIENT);
        assertEquals(1, stat("entity_interact"));
        assertEquals(1, score(o));
    }

    @Test
    void hurtAddsTenfoldRoundedDamageForThatEntityTypeFromPlayersOnly() {
        Objective zombieDamage = objective("scoreext.entity_damage:minecraft_zombie");
        Objective cowDamage = objective("scoreext.entity_damage:minecraft_cow");
        PlayerActions.hurt(spawn(EntityType.ZOMBIE), DamageSource.playerAttack(dev), 3.45F);
        PlayerActions.hurt(spawn(EntityType.ZOMBIE), DamageSource.fall(), 2);
        PlayerActions.hurt(spawn(EntityType.COW), DamageSource.playerAttack(dev), 1);
        assertEquals(35, score(zombieDamage));
        assertEquals(10, score(cowDamage));
    }

    @Test
    void killCountsCategoryAndPassiveOrHostileButMiscOnlyItsCategory() {
        Objective hostile = statObjective("entity_killed_hostile");
        PlayerActions.kill(spawn(EntityType.ZOMBIE), DamageSource.playerAttack(dev));
        PlayerActions.kill(spawn(EntityType.COW), DamageSource.playerAttack(dev));
        PlayerActions.kill(spawn(EntityType.ARMOR_STAND), DamageSource.playerAttack(dev));
        PlayerActions.kill(spawn(EntityType.BAT), DamageSource.fall());
        assertEquals(List.of(1, 1, 1, 0, 1, 1), List.of(stat("entity_killed_monster"), stat("entity_killed_creature"),
                stat("entity_killed_misc"), stat("entity_killed_ambient"), stat("entity_killed_hostile"), stat("entity_killed_passive")));
        assertEquals(1, score(hostile));
    }

    @Test
    void eatingFoodAddsToItsCriterionAndTheCounterNonFoodNothing() {
        Objective apple = objective("scoreext.food_eaten:minecraft_apple");
        Objective counter = objective("scoreext.food_eaten_counter");
        PlayerActions.finishEating(dev, new ItemStack(Items.APPLE, 2));
        PlayerActions.finishEating(dev, new ItemStack(Items.BREAD));
        PlayerActions.finishEating(dev, new ItemStack(Items.STICK));
        assertEquals(1, score(apple));
        assertEquals(2, score(counter));
    }

    @Test
    void breakingAndPlacingTaggedBlocksCountsTheirTags() {
        Objective minedLogs = statObjective("mined_tag_minecraft_logs");
        BlockPos a = new BlockPos(1, 0, 0), b = new BlockPos(2, 0, 0), c = new BlockPos(3, 0, 0);
        PlayerActions.placeBlock(dev, a, Block.OAK_LOG.defaultBlockState());
        PlayerActions.placeBlock(dev, b, Block.COBBLESTONE.defaultBlockState());
        PlayerActions.placeBlock(dev, c, Block.DIRT.defaultBlockState());
        for (BlockPos pos : List.of(a, b, c)) PlayerActions.breakBlock(dev, pos);
        assertEquals(List.of(1, 1, 1, 1, 0), List.of(stat("placed_tag_minecraft_logs"), stat("placed_tag_forge_stone"),
                stat("mined_tag_minecraft_logs"), stat("mined_tag_forge_stone"), stat("placed_tag_forge_sand")));
        assertEquals(1, score(minedLogs));
    }
}
