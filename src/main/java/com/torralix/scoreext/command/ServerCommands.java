/*
 * Builds a permission-gated command tree under the literal "scoreext", with an "se" alias
 * redirected to it. The commands return computed integers, write scoreboard scores, teleport
 * entities between levels, send particles to players, manage one boss bar per player and toggle a
 * score HUD for the caller. Brigadier parses the arguments, and each executes lambda passes them
 * to a static handler in this class. The handler's int return becomes the command's result. All
 * per-player boss bar handlers build ids with the same playerBossbarId rule, so add, set, remove
 * and storescore only meet the same bars when they are given the same base id. Both teleport
 * subcommands go through performTeleport, which can pass a LookAt to turn the entity after the
 * move, and one static Random serves both random subcommands.
 */
package com.torralix.scoreext.command;

import com.torralix.scoreext.Constants;
import com.torralix.scoreext.ScoreboardExtensions;
import com.torralix.scoreext.overlay.score.ServerScoreManager;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.Message;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.Random;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.ComponentArgument;
import net.minecraft.commands.arguments.DimensionArgument;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.ObjectiveArgument;
import net.minecraft.commands.arguments.ParticleArgument;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.commands.arguments.ScoreHolderArgument;
import net.minecraft.commands.arguments.coordinates.Coordinates;
import net.minecraft.commands.arguments.coordinates.RotationArgument;
import net.minecraft.commands.arguments.coordinates.Vec3Argument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentUtils;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.network.protocol.game.ClientboundPlayerPositionPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.ServerScoreboard;
import net.minecraft.server.bossevents.CustomBossEvent;
import net.minecraft.server.bossevents.CustomBossEvents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.TicketType;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.Score;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * All members of the outer class are static. The only state the handlers share is the Random and
 * the prebuilt exception type, so the same handler code serves every command source.
 */
public class ServerCommands {
    /**
     * Created once and reused for every out-of-range destination. It carries the translation key
     * of the teleport command's invalid-position message, and performTeleport throws it before it
     * changes any entity.
     */
    private static final SimpleCommandExceptionType INVALID_POSITION = new SimpleCommandExceptionType(new TranslatableComponent("commands.teleport.invalidPosition"));
    /**
     * Shared by data random and score random. Both call the two-argument nextInt(min, max), whose
     * upper bound is exclusive, so the handlers reject max <= min before drawing.
     */
    private static final Random random = new Random();
    /**
     * Runs each time the event is posted and only hands the event's dispatcher to register, which
     * adds the whole tree again.
     */
    @SubscribeEvent
    public static void registerCommands(RegisterCommandsEvent event) {
        // The event supplies the dispatcher, so this method needs no reference to the server.
        register(event.getDispatcher());
    }
    /**
     * The tree is built in one register call with four branches under the root. data returns a
     * computed integer and changes no state. score writes the same kinds of values into an
     * objective for several holders. action works on entities: cross-level teleports, particles
     * and per-player boss bars. hud toggles the caller's score HUD. The literals data, score,
     * action, playerbossbar and hud each have an executes that prints a usage line and returns 0.
     * Deeper nodes such as random, tick under score, or dimteleport with no arguments have no
     * executes, so Brigadier rejects those commands as incomplete.
     */
    private static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The returned node is kept so the alias can redirect to it, and m_6761_(2) on the source
        // guards the root. data tick returns the server's m_129921_ value, reduced with % when mod
        // is given. data leveltick reads the level from m_129783_ when no dimension is given and
        // the chosen level otherwise. With mod, the remainder is taken on the long before the int
        // cast: for 4294967396 and mod 7 that gives 6, while the score form casts first (to 100)
        // and gives 2. dimteleport reads pos as unresolved Coordinates but facingLocation as a
        // Vec3.
        LiteralCommandNode<CommandSourceStack> rootCommand = dispatcher.register(
                Commands.m_82127_("scoreext")
                        .requires(cs -> cs.m_6761_(2))
                        .then(
                                Commands.m_82127_("data")
                                        .executes((ctx) -> print_command_usage(
                                                ctx, "/se data <function> [<args>] - returns a integer to be used with other commands"
                                        ))
                                        .then(
                                                Commands.m_82127_("tick")

                                                        .executes((ctx) -> ctx.getSource().m_81377_().m_129921_())
                                                        .then(
                                                                Commands.m_82129_("mod", IntegerArgumentType.integer())
                                                                        .executes((ctx) ->
                                                                                ctx.getSource().m_81377_().m_129921_() % IntegerArgumentType.getInteger(ctx, "mod")
                                                                        )
                                                        )
                                        )
                                        .then(
                                                Commands.m_82127_("leveltick")
                                                        .executes((ctx) ->
                                                                (int) ctx.getSource().m_81377_().m_129783_().m_46467_()
                                                        ).then(
                                                                Commands.m_82129_("dimension", DimensionArgument.m_88805_())
                                                                        .executes(ctx ->
                                                                                (int) DimensionArgument.m_88808_(ctx, "dimension").m_46467_()
                                                                        )
                                                                        .then(
                                                                                Commands.m_82129_("mod", IntegerArgumentType.integer())
                                                                                        .executes(ctx ->
                                                                                                (int) (DimensionArgument.m_88808_(ctx, "dimension").m_46467_() %
                                                                                                        IntegerArgumentType.getInteger(ctx, "mod"))
                                                                                        )
                                                                        )
                                                        )
                                        )

                                        .then(
                                                Commands.m_82127_("random")
                                                        .then(
                                                                Commands.m_82129_("min", IntegerArgumentType.integer())
                                                                        .then(
                                                                                Commands.m_82129_("max", IntegerArgumentType.integer())
                                                                                        .executes((ctx) ->
                                                                                                data_random_command(
                                                                                                        ctx, IntegerArgumentType.getInteger(ctx, "min"), IntegerArgumentType.getInteger(ctx, "max")
                                                                                                )
                                                                                        )
                                                                        )
                                                        )
                                        )

                        )
                        .then(
                                Commands.m_82127_("score")
                                        .executes((ctx) -> print_command_usage(
                                                ctx, "/se score <targets> <objective> <function> [<args>] - runs a action and assigns the result to the target entities scores"
                                        ))
                                        .then(Commands.m_82129_("targets", ScoreHolderArgument.m_108239_())
                                                .then(Commands.m_82129_("objective", ObjectiveArgument.m_101957_())
                                                        .then(
                                                                Commands.m_82127_("tick")
                                                                        .executes((ctx) -> score_tick_command(
                                                                                ctx, ScoreHolderArgument.m_108246_(ctx, "targets"), ObjectiveArgument.m_101965_(ctx, "objective"), null
                                                                        ))
                                                                        .then(
                                                                                Commands.m_82129_("mod", IntegerArgumentType.integer())
                                                                                        .executes((ctx) ->
                                                                                                score_tick_command(
                                                                                                        ctx, ScoreHolderArgument.m_108246_(ctx, "targets"),
                                                                                                        ObjectiveArgument.m_101965_(ctx, "objective"),
                                                                                                        IntegerArgumentType.getInteger(ctx, "mod")
                                                                                                )
                                                                                        )
                                                                        )
                                                        )
                                                        .then(
                                                                Commands.m_82127_("leveltick")
                                                                        .then(
                                                                                Commands.m_82129_("dimension",DimensionArgument.m_88805_())
                                                                                        .executes((ctx) ->
                                                                                                score_leveltick_command(
                                                                                                        ctx, ScoreHolderArgument.m_108246_(ctx, "targets"),
                                                                                                        ObjectiveArgument.m_101965_(ctx, "objective"),
                                                                                                        DimensionArgument.m_88808_(ctx, "dimension"),
                                                                                                        null
                                                                                                )
                                                                                        )
                                                                                        .then(
                                                                                                Commands.m_82129_("mod", IntegerArgumentType.integer())
                                                                                                        .executes((ctx) ->
                                                                                                                score_leveltick_command(
                                                                                                                        ctx, ScoreHolderArgument.m_108246_(ctx, "targets"),
                                                                                                                        ObjectiveArgument.m_101965_(ctx, "objective"),
                                                                                                                        DimensionArgument.m_88808_(ctx, "dimension"),
                                                                                                                        IntegerArgumentType.getInteger(ctx, "mod")
                                                                                                                )
                                                                                                        ))
                                                                        )
                                                        )
                                                        .then(
                                                                Commands.m_82127_("random")
                                                                        .then(
                                                                                Commands.m_82129_("min", IntegerArgumentType.integer())
                                                                                        .then(
                                                                                                Commands.m_82129_("max", IntegerArgumentType.integer())
                                                                                                        .executes((ctx) ->
                                                                                                                score_random_command(
                                                                                                                        ctx, ScoreHolderArgument.m_108246_(ctx, "targets"),
                                                                                                                        ObjectiveArgument.m_101965_(ctx, "objective"),
                                                                                                                        IntegerArgumentType.getInteger(ctx, "min"),
                                                                                                                        IntegerArgumentType.getInteger(ctx, "max")
                                                                                                                )
                                                                                                        )
                                                                                        )
                                                                        )
                                                        )
                                                )
                                        )
                        )
                        .then(
                                Commands.m_82127_("action")
                                        .executes((ctx) -> print_command_usage(
                                                ctx, "/se action <targets> <function> [<args>] - runs a action for the target entities"
                                        ))
                                        .then(
                                                Commands.m_82129_("targets", EntityArgument.m_91460_())
                                                        .then(
                                                                Commands.m_82127_("dimteleport")
                                                                        .then(
                                                                                Commands.m_82129_("dimension", DimensionArgument.m_88805_())
                                                                                        .then(
                                                                                                Commands.m_82129_("pos", Vec3Argument.m_120841_())
                                                                                                        .executes((ctx) ->
                                                                                                                action_dimteleport_command(
                                                                                                                        ctx,
                                                                                                                        EntityArgument.m_91461_(ctx, "targets"),
                                                                                                                        DimensionArgument.m_88808_(ctx, "dimension"),
                                                                                                                        Vec3Argument.m_120849_(ctx, "pos"),
                                                                                                                        null,
                                                                                                                        null
                                                                                                                )
                                                                                                        )
                                                                                                        .then(Commands.m_82129_("rotation", RotationArgument.m_120479_())
                                                                                                                .executes((ctx) ->
                                                                                                                        action_dimteleport_command(
                                                                                                                                ctx, EntityArgument.m_91461_(ctx, "targets"),
                                                                                                                                DimensionArgument.m_88808_(ctx, "dimension"),
                                                                                                                                Vec3Argument.m_120849_(ctx, "pos"), RotationArgument.m_120482_(ctx, "rotation"),
                                                                                                                                null
                                                                                                                        )
                                                                                                                )
                                                                                                                .then(Commands.m_82129_("facingLocation", Vec3Argument.m_120841_())
                                                                                                                        .executes((ctx) ->
                                                                                                                                action_dimteleport_command(
                                                                                                                                        ctx, EntityArgument.m_91461_(ctx, "targets"),
                                                                                                                                        DimensionArgument.m_88808_(ctx, "dimension"),
                                                                                                                                        Vec3Argument.m_120849_(ctx, "pos"), RotationArgument.m_120482_(ctx, "rotation"),
                                                                                                                                        new LookAt(Vec3Argument.m_120844_(ctx, "facingLocation"))
                                                                                                                                )
                                                                                                                        )
                                                                                                                )
                                                                                                        )
                                                                                        )
                                                                        )
                                                        )
                                                        .then(
                                                                Commands.m_82127_("dimteleportspawn")
                                                                        .executes((ctx) ->
                                                                                action_dimteleportspawn_command(
                                                                                        ctx, EntityArgument.m_91461_(ctx, "targets")
                                                                                )
                                                                        )
                                                        )
                                                        .then(
                                                                Commands.m_82127_("playerbossbar")
                                                                        .executes((ctx) -> print_command_usage(
                                                                                ctx, "/se action <targets> playerbossbar (add | remove | set | storescore) - manipulate per player bossbars"
                                                                        ))
                                                                        .then(
                                                                                Commands.m_82127_("add")
                                                                                        .then(Commands.m_82129_("id", ResourceLocationArgument.m_106984_())
                                                                                                .executes((ctx) ->
                                                                                                        action_createbossbars(
                                                                                                                ctx, EntityArgument.m_91461_(ctx, "targets"), ResourceLocationArgument.m_107011_(ctx, "id"), null
                                                                                                        )
                                                                                                )
                                                                                                .then(Commands.m_82129_("name", ComponentArgument.m_87114_())
                                                                                                        .executes((ctx) ->
                                                                                                                action_createbossbars(
                                                                                                                        ctx, EntityArgument.m_91461_(ctx, "targets"),
                                                                                                                        ResourceLocationArgument.m_107011_(ctx, "id"), ComponentArgument.m_87117_(ctx, "name")
                                                                                                                )
                                                                                                        )
                                                                                                )
                                                                                        )
                                                                        )
                                                                        .then(
                                                                                Commands.m_82127_("remove")
                                                                                        .then(Commands.m_82129_("id", ResourceLocationArgument.m_106984_())
                                                                                                .executes((ctx) ->
                                                                                                        action_removebossbars(ctx, action_getbossbars(ctx))
                                                                                                )
                                                                                        )
                                                                        )
                                                                        .then(
                                                                                Commands.m_82127_("set")
                                                                                        .then(
                                                                                                Commands.m_82129_("id", ResourceLocationArgument.m_106984_())
                                                                                                        .then(Commands.m_82127_("name")
                                                                                                                .then(Commands.m_82129_("name", ComponentArgument.m_87114_())
                                                                                                                        .executes((ctx) ->
                                                                                                                                action_setbossbarnames(
                                                                                                                                        ctx,
                                                                                                                                        action_getbossbars(ctx),
                                                                                                                                        ComponentArgument.m_87117_(ctx, "name")
                                                                                                                                )
                                                                                                                        )
                                                                                                                )
                                                                                                        )
                                                                                                        .then(Commands.m_82127_("color")
                                                                                                                .then(
                                                                                                                        Commands.m_82127_("pink")
                                                                                                                                .executes((ctx) ->
                                                                                                                                        action_setbossbarcolors(
                                                                                                                                                ctx, action_getbossbars(ctx), BossEvent.BossBarColor.PINK
                                                                                                                                        )
                                                                                                                                )
                                                                                                                )
                                                                                                                .then(
                                                                                                                        Commands.m_82127_("blue")
                                                                                                                                .executes((ctx) ->
                                                                                                                                        action_setbossbarcolors(
                                                                                                                                                ctx, action_getbossbars(ctx), BossEvent.BossBarColor.BLUE
                                                                                                                                        )
                                                                                                                                )
                                                                                                                )
                                                                                                                .then(
                                                                                                                        Commands.m_82127_("red")
                                                                                                                                .executes((ctx) ->
                                                                                                                                        action_setbossbarcolors(
                                                                                                                                                ctx, action_getbossbars(ctx), BossEvent.BossBarColor.RED
                                                                                                                                        )
                                                                                                                                )
                                                                                                                )
                                                                                                                .then(
                                                                                                                        Commands.m_82127_("green")
                                                                                                                                .executes((ctx) ->
                                                                                                                                        action_setbossbarcolors(
                                                                                                                                                ctx, action_getbossbars(ctx), BossEvent.BossBarColor.GREEN
                                                                                                                                        )
                                                                                                                                )
                                                                                                                )
                                                                                                                .then(
                                                                                                                        Commands.m_82127_("yellow")
                                                                                                                                .executes((ctx) ->
                                                                                                                                        action_setbossbarcolors(
                                                                                                                                                ctx, action_getbossbars(ctx), BossEvent.BossBarColor.YELLOW
                                                                                                                                        )
                                                                                                                                )
                                                                                                                )
                                                                                                                .then(
                                                                                                                        Commands.m_82127_("purple")
                                                                                                                                .executes((ctx) ->
                                                                                                                                        action_setbossbarcolors(
                                                                                                                                                ctx, action_getbossbars(ctx), BossEvent.BossBarColor.PURPLE
                                                                                                                                        )
                                                                                                                                )
                                                                                                                )
                                                                                                                .then(
                                                                                                                        Commands.m_82127_("white")
                                                                                                                                .executes((ctx) ->
                                                                                                                                        action_setbossbarcolors(
                                                                                                                                                ctx, action_getbossbars(ctx), BossEvent.BossBarColor.WHITE
                                                                                                                                        )
                                                                                                                                )
                                                                                                                )
                                                                                                        )
                                                                                                        .then(Commands.m_82127_("style")
                                                                                                                .then(
                                                                                                                        Commands.m_82127_("progress")
                                                                                                                                .executes((ctx) ->
                                                                                                                                        action_setbossbarstyles(ctx, action_getbossbars(ctx), BossEvent.BossBarOverlay.PROGRESS)
                                                                                                                                )
                                                                                                                )
                                                                                                                .then(
                                                                                                                        Commands.m_82127_("notched_6")
                                                                                                                                .executes((ctx) ->
                                                                                                                                        action_setbossbarstyles(ctx, action_getbossbars(ctx), BossEvent.BossBarOverlay.NOTCHED_6)
                                                                                                                                )
                                                                                                                )
                                                                                                                .then(
                                                                                                                        Commands.m_82127_("notched_10")
                                                                                                                                .executes((ctx) ->
                                                                                                                                        action_setbossbarstyles(ctx, action_getbossbars(ctx), BossEvent.BossBarOverlay.NOTCHED_10)
                                                                                                                                )
                                                                                                                )
                                                                                                                .then(
                                                                                                                        Commands.m_82127_("notched_12")
                                                                                                                                .executes((ctx) ->
                                                                                                                                        action_setbossbarstyles(ctx, action_getbossbars(ctx), BossEvent.BossBarOverlay.NOTCHED_12)
                                                                                                                                )
                                                                                                                )
                                                                                                                .then(
                                                                                                                        Commands.m_82127_("notched_20")
                                                                                                                                .executes((ctx) ->
                                                                                                                                        action_setbossbarstyles(ctx, action_getbossbars(ctx), BossEvent.BossBarOverlay.NOTCHED_20)
                                                                                                                                )
                                                                                                                )
                                                                                                        )
                                                                                                        .then(Commands.m_82127_("value")
                                                                                                                .then(Commands.m_82129_("value", IntegerArgumentType.integer(0))
                                                                                                                        .executes((ctx) ->
                                                                                                                                action_setbossbarvalues(
                                                                                                                                        ctx, action_getbossbars(ctx), IntegerArgumentType.getInteger(ctx, "value")
                                                                                                                                )
                                                                                                                        )
                                                                                                                )
                                                                                                        )
                                                                                                        .then(Commands.m_82127_("max")
                                                                                                                .then(Commands.m_82129_("max", IntegerArgumentType.integer(1))
                                                                                                                        .executes((ctx) ->
                                                                                                                                action_setbossbarmax(
                                                                                                                                        ctx, action_getbossbars(ctx), IntegerArgumentType.getInteger(ctx, "max")
                                                                                                                                )
                                                                                                                        )
                                                                                                                )
                                                                                                        )
                                                                                                        .then(Commands.m_82127_("visible")
                                                                                                                .then(Commands.m_82129_("visible", BoolArgumentType.bool())
                                                                                                                        .executes((ctx) ->
                                                                                                                                action_setbossbarvisible(
                                                                                                                                        ctx, action_getbossbars(ctx), BoolArgumentType.getBool(ctx, "visible")
                                                                                                                                )
                                                                                                                        )
                                                                                                                )
                                                                                                        )

                                                                                        )
                                                                        )
                                                                        .then(
                                                                                Commands.m_82127_("storescore")
                                                                                        .then(
                                                                                                Commands.m_82127_("value")
                                                                                                        .then(Commands.m_82129_("id", ResourceLocationArgument.m_106984_())
                                                                                                                .then(Commands.m_82129_("objective", ObjectiveArgument.m_101957_())
                                                                                                                        .executes((ctx) ->
                                                                                                                                action_storescoretobossbarvalue(
                                                                                                                                        ctx, ObjectiveArgument.m_101960_(ctx, "objective")
                                                                                                                                )
                                                                                                                        )
                                                                                                                )
                                                                                                        )
                                                                                        )
                                                                                        .then(
                                                                                                Commands.m_82127_("max")
                                                                                                        .then(Commands.m_82129_("id", ResourceLocationArgument.m_106984_())
                                                                                                                .then(Commands.m_82129_("objective", ObjectiveArgument.m_101957_())
                                                                                                                        .executes((ctx) ->
                                                                                                                                action_storescoretobossbarmax(
                                                                                                                                        ctx, ObjectiveArgument.m_101960_(ctx, "objective")
                                                                                                                                )
                                                                                                                        )
                                                                                                                )
                                                                                                        )
                                                                                        )
                                                                        )
                                                        )
                                                        .then(
                                                                Commands.m_82127_("particle")
                                                                        .then(Commands.m_82129_("name", ParticleArgument.m_103931_())
                                                                                .executes((ctx) ->
                                                                                        action_particle_command(
                                                                                                ctx, EntityArgument.m_91461_(ctx, "targets"),
                                                                                                ParticleArgument.m_103937_(ctx, "name"), Vec3.f_82478_, Vec3.f_82478_,
                                                                                                0.0f, 1, false
                                                                                        )
                                                                                )
                                                                                .then(
                                                                                        Commands.m_82129_("offset", Vec3Argument.m_120847_(false))
                                                                                                .executes((ctx) ->
                                                                                                        action_particle_command(
                                                                                                                ctx, EntityArgument.m_91461_(ctx, "targets"),
                                                                                                                ParticleArgument.m_103937_(ctx, "name"), Vec3Argument.m_120844_(ctx, "offset"),
                                                                                                                Vec3.f_82478_,
                                                                                                                0.0f, 1, false
                                                                                                        )
                                                                                                )
                                                                                                .then(
                                                                                                        Commands.m_82129_("delta", Vec3Argument.m_120847_(false))
                                                                                                                .executes((ctx) ->
                                                                                                                        action_particle_command(
                                                                                                                                ctx, EntityArgument.m_91461_(ctx, "targets"),
                                                                                                                                ParticleArgument.m_103937_(ctx, "name"),
                                                                                                                                Vec3Argument.m_120844_(ctx, "offset"),
                                                                                                                                Vec3Argument.m_120844_(ctx, "delta"),
                                                                                                                                0.0f, 1, false
                                                                                                                        )
                                                                                                                )
                                                                                                                .then(
                                                                                                                        Commands.m_82129_("speed", FloatArgumentType.floatArg(0.0f))
                                                                                                                                .executes((ctx) ->
                                                                                                                                        action_particle_command(
                                                                                                                                                ctx, EntityArgument.m_91461_(ctx, "targets"),
                                                                                                                                                ParticleArgument.m_103937_(ctx, "name"),
                                                                                                                                                Vec3Argument.m_120844_(ctx, "offset"),
                                                                                                                                                Vec3Argument.m_120844_(ctx, "delta"),
                                                                                                                                                FloatArgumentType.getFloat(ctx, "speed"), 1, false
                                                                                                                                        )
                                                                                                                                )
                                                                                                                                .then(
                                                                                                                                        Commands.m_82129_("count", IntegerArgumentType.integer(0))
                                                                                                                                                .executes((ctx) ->
                                                                                                                                                        action_particle_command(
                                                                                                                                                                ctx, EntityArgument.m_91461_(ctx, "targets"),
                                                                                                                                                                ParticleArgument.m_103937_(ctx, "name"),
                                                                                                                                                                Vec3Argument.m_120844_(ctx, "offset"),
                                                                                                                                                                Vec3Argument.m_120844_(ctx, "delta"),
                                                                                                                                                                FloatArgumentType.getFloat(ctx, "speed"), IntegerArgumentType.getInteger(ctx, "count"), false
                                                                                                                                                        )
                                                                                                                                                )
                                                                                                                                                .then(
                                                                                                                                                        Commands.m_82129_("forced", BoolArgumentType.bool())
                                                                                                                                                                .executes((ctx) ->
                                                                                                                                                                        action_particle_command(
                                                                                                                                                                                ctx, EntityArgument.m_91461_(ctx, "targets"),
                                                                                                                                                                                ParticleArgument.m_103937_(ctx, "name"),
                                                                                                                                                                                Vec3Argument.m_120844_(ctx, "offset"),
                                                                                                                                                                                Vec3Argument.m_120844_(ctx, "delta"),
                                                                                                                                                                                FloatArgumentType.getFloat(ctx, "speed"), IntegerArgumentType.getInteger(ctx, "count"),
                                                                                                                                                                                BoolArgumentType.getBool(ctx, "forced")
                                                                                                                                                                        )
                                                                                                                                                                )
                                                                                                                                                )
                                                                                                                                )
                                                                                                                )
                                                                                                        )
                                                                                        )
                                                                        )
                                                        )
                                        )
                        )
                        .then(
                                Commands.m_82127_("hud")
                                        .executes((ctx) -> print_command_usage(
                                                ctx, "/se hud <hud> [visible] - toggle specified hud, or hide/show explicitly if passing visible flag"
                                        ))
                                        .then(
                                                Commands.m_82127_("score")
                                                        .executes((ctx) ->
                                                                hud_score_command(ctx, null)
                                                        )
                                                        .then(
                                                                Commands.m_82129_("visible", BoolArgumentType.bool())
                                                                        .executes((ctx) ->
                                                                                hud_score_command(ctx, BoolArgumentType.getBool(ctx, "visible"))
                                                                        )
                                                        )
                                        )

                        )
        );
        // The alias carries its own copy of the requirement, because parsing through a redirect
        // goes on from the children of the scoreext node. "/se data tick" therefore reaches the
        // same handlers as "/scoreext data tick".
        dispatcher.register(
                Commands.m_82127_("se")
                        .requires(cs -> cs.m_6761_(2))
                        .redirect(rootCommand)
        );
    }
    /**
     * Sends the text only to the source, because the broadcast flag is false. It returns 0, so a
     * store of the result records 0 whenever usage is printed.
     */
    private static int print_command_usage(CommandContext<CommandSourceStack> ctx, String usage){
        // The text is plain and untranslated, and it is the same string passed in from the tree.
        ctx.getSource().m_81354_(new TextComponent(usage), false);
        return 0;
    }
    /**
     * Writes one value per holder in targets and returns 0 whatever the count, so the result
     * cannot tell how many scores changed. When mod is null the raw value is written. Otherwise
     * Java's % applies: the remainder takes the sign of the dividend, so 25 % -7 is 4, and a mod
     * of 0 throws ArithmeticException in the first iteration.
     */
    private static int score_tick_command(CommandContext<CommandSourceStack> ctx, Collection<String> targets, Objective objective, @Nullable Integer mod){
        // Holders come from ScoreHolderArgument as names, so a name with no matching entity is
        // written like any other.
        ServerScoreboard scoreboard = ctx.getSource().m_81377_().m_129896_();
        // An empty collection leaves the loop without writing anything, and 0 is still returned.
        for (String holder : targets) {
            // The Score is looked up per holder and objective with m_83471_, and the value is
            // written through m_83402_.
            Score score = scoreboard.m_83471_(holder, objective);
            // The value is read again for each holder inside the loop, rather than once before it.
            int tickCount = ctx.getSource().m_81377_().m_129921_();
            // mod is boxed and null-checked here. The tree passes null when the mod argument is
            // absent.
            if(mod == null) score.m_83402_(tickCount);
            else score.m_83402_(tickCount % mod);

        }
        // The result is fixed at 0, unlike data tick, whose result is the value itself.
        return 0;
    }
    /**
     * Same loop as score_tick_command, but the value comes from the level the tree resolved from
     * the dimension argument. There is no default level in this branch.
     */
    private static int score_leveltick_command(CommandContext<CommandSourceStack> ctx, Collection<String> targets, Objective objective, ServerLevel pLevel, @Nullable Integer mod){
        // Only the scoreboard comes from the server; the level is the one passed in.
        ServerScoreboard scoreboard = ctx.getSource().m_81377_().m_129896_();
        for (String holder : targets) {
            Score score = scoreboard.m_83471_(holder, objective);
            // The long is cast to int before any remainder: 4294967396 becomes 100, and with mod 7
            // the score is 100 % 7 = 2.
            int tickCount = (int) pLevel.m_46467_();
            // A mod of 0 throws ArithmeticException here as well, and holders already processed
            // keep their new scores.
            if(mod == null) score.m_83402_(tickCount);
            else score.m_83402_(tickCount % mod);

        }
        // Returns 0 regardless of how many holders were written.
        return 0;
    }
    /**
     * Gives each holder an independent draw from the shared Random in the range [min, max). For
     * example, min 1 and max 7 writes values from 1 to 6, and two holders can get different
     * numbers.
     */
    private static int score_random_command(CommandContext<CommandSourceStack> ctx, Collection<String> targets, Objective objective, int min, int max) throws CommandSyntaxException {
        // The scoreboard is fetched before the range check, but it is only used after the check
        // passes.
        ServerScoreboard scoreboard = ctx.getSource().m_81377_().m_129896_();
        // The range is checked before the loop, so an invalid range such as min 5, max 5 writes no
        // score at all. It also keeps nextInt from receiving a bound that is not above the origin.
        if(max<=min){
            // The message is a plain TextComponent, which also serves as the Brigadier Message for
            // the exception.
            Message message = new TextComponent("max has to be greater than min");
            // A new exception type is created per failure instead of a shared constant. Brigadier
            // reports the thrown CommandSyntaxException to the source as a failed command.
            throw new CommandSyntaxException(new SimpleCommandExceptionType(message), message);
        }
        for (String holder : targets) {
            Score score = scoreboard.m_83471_(holder, objective);
            // One draw per holder; the upper bound itself is never produced.
            score.m_83402_(random.nextInt(min, max));
        }
        return 0;
    }
    /**
     * Returns a value drawn from [min, max) directly as the command result and writes no state.
     * "/se data random 0 100" yields 0 to 99.
     */
    private static int data_random_command(CommandContext<CommandSourceStack> ctx, int min, int max) throws CommandSyntaxException {
        // The same range rule as score random: max must be strictly greater than min.
        if(max<=min){
            Message message = new TextComponent("max has to be greater than min");
            throw new CommandSyntaxException(new SimpleCommandExceptionType(message), message);
        }
        // The drawn value is the result, so a store of the result can capture it.
        return random.nextInt(min, max);
    }

    /**
     * The tree fills in the omitted trailing arguments: offset and delta both get Vec3.f_82478_,
     * speed 0, count 1 and forced false. The speed and count arguments accept only values of at
     * least 0. The method returns 0 whatever was sent.
     */
    private static int action_particle_command(CommandContext<CommandSourceStack> ctx, Collection<? extends Entity> pTargets, ParticleOptions pParticle, Vec3 pOffset, Vec3 pDelta, float pSpeed, Integer pCount, boolean forced) throws CommandSyntaxException {
        // Each target is its own emitter. Players are looked up per target, so targets in
        // different levels reach different audiences.
        for(Entity entity: pTargets){
            // The level is found from the server by the target's own m_46472_ key through
            // m_129880_, and m_6907_ lists the players of that level. Players in other levels
            // receive nothing from this target.
            List<ServerPlayer> players = entity.m_20194_().m_129880_(entity.m_183503_().m_46472_()).m_6907_();
            // The send below runs once per player, so 3 targets in a level with 4 players make 12
            // calls, each carrying count particles.
            for (ServerPlayer p : players) {
                // The emit point is the target's m_146892_ position combined with the offset
                // through m_82549_. It does not depend on p, so every player gets the same point
                // for a given target.
                Vec3 pos = entity.m_146892_().m_82549_(pOffset);
                // The call goes through the receiving player's level with that player as the first
                // argument. The delta components, count, speed and forced flag are passed through
                // unchanged.
                p.m_183503_().m_8624_(p, pParticle, forced, pos.f_82479_, pos.f_82480_, pos.f_82481_, pCount, pDelta.f_82479_, pDelta.f_82480_, pDelta.f_82481_, pSpeed);
            }
        }
        // The result does not reflect the number of targets or players.
        return 0;
    }
    /**
     * Resolves the destination once and teleports every target to the same absolute point in
     * pLevel. It then reports in one message and returns the target count. The position and
     * rotation are resolved against the command source, not against each target.
     */
    private static int action_dimteleport_command(CommandContext<CommandSourceStack> ctx, Collection<? extends Entity> pTargets, ServerLevel pLevel, Coordinates pPosition, @Nullable Coordinates pRotation, @Nullable LookAt pFacing) throws CommandSyntaxException {
        // The same source is used for resolving coordinates, for the feedback, and in
        // performTeleport when a facing is applied.
        CommandSourceStack pSource = ctx.getSource();
        // Relative parts such as "~5" are resolved here against the source's position, so a source
        // at x 10 sends every target to x 15.
        Vec3 vec3 = pPosition.m_6955_(pSource);
        // vec2 stays null when no rotation argument was given. The loop then takes each entity's
        // own angles instead of reading vec2.
        Vec2 vec2 = pRotation == null ? null : pRotation.m_6970_(pSource);
        // Starts empty and gains flags below. The set reaches the client only on the same-level
        // player path in performTeleport, because the cross-level path does not take it.
        Set<ClientboundPlayerPositionPacket.RelativeArgument> set = EnumSet.noneOf(ClientboundPlayerPositionPacket.RelativeArgument.class);
        // m_6888_, m_6892_ and m_6900_ on the position are read as the X, Y and Z flags, in that
        // order.
        if (pPosition.m_6888_()) {
            set.add(ClientboundPlayerPositionPacket.RelativeArgument.X);
        }

        if (pPosition.m_6892_()) {
            set.add(ClientboundPlayerPositionPacket.RelativeArgument.Y);
        }

        if (pPosition.m_6900_()) {
            set.add(ClientboundPlayerPositionPacket.RelativeArgument.Z);
        }

        // Without a rotation argument both rotation flags are set, and the entity's current angles
        // are passed. This pairing keeps a player's view unchanged on a same-level move.
        if (pRotation == null) {
            set.add(ClientboundPlayerPositionPacket.RelativeArgument.X_ROT);
            set.add(ClientboundPlayerPositionPacket.RelativeArgument.Y_ROT);
        } else {
            // With a rotation argument, only the components the rotation's own m_6888_ and m_6892_
            // flags report are marked relative.
            if (pRotation.m_6888_()) {
                set.add(ClientboundPlayerPositionPacket.RelativeArgument.X_ROT);
            }

            if (pRotation.m_6892_()) {
                set.add(ClientboundPlayerPositionPacket.RelativeArgument.Y_ROT);
            }
        }

        // Targets are moved one by one. If performTeleport throws for a later target, earlier
        // targets stay moved, and no feedback is sent because the exception leaves this method.
        for(Entity entity : pTargets) {
            if (pRotation == null) {
                // Each entity keeps its own m_146908_ yaw and m_146909_ pitch.
                performTeleport(pSource, entity, pLevel, vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, set, entity.m_146908_(), entity.m_146909_(), pFacing);
            } else {
                // vec2.f_82471_ is passed as yaw and f_82470_ as pitch, and every target gets the
                // same pair.
                performTeleport(pSource, entity, pLevel, vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, set, vec2.f_82471_, vec2.f_82470_, pFacing);
            }
        }

        // One target gets a message naming that entity through m_5446_. Any other count gets the
        // count-based message. Both carry the coordinates as formatted by formatDouble and the
        // level's key, and both are sent with the broadcast flag true.
        if (pTargets.size() == 1) {
            // The only target is fetched again with iterator().next(), which relies on the size
            // check just above.
            pSource.m_81354_(new TranslatableComponent(
                            "commands.action.dimteleport.success.location.single",

                            pTargets.iterator().next().m_5446_(),
                            formatDouble(vec3.f_82479_, ChatFormatting.GRAY),
                            formatDouble(vec3.f_82480_, ChatFormatting.GRAY),
                            formatDouble(vec3.f_82481_, ChatFormatting.GRAY),
                            formatString(pLevel.m_46472_().m_135782_().toString(), ChatFormatting.GRAY)
                    ), true);
        } else {
            // Shows the count as grey text instead of a name, followed by the same grey
            // coordinates and level id.
            pSource.m_81354_(new TranslatableComponent("commands.action.dimteleport.success.location.multiple",
                    formatString(String.valueOf(pTargets.size()), ChatFormatting.GRAY),
                    formatDouble(vec3.f_82479_, ChatFormatting.GRAY),
                    formatDouble(vec3.f_82480_, ChatFormatting.GRAY),
                    formatDouble(vec3.f_82481_, ChatFormatting.GRAY),
                    formatString(pLevel.m_46472_().m_135782_().toString(), ChatFormatting.GRAY)
            ), true);
        }

        // The count includes entities for which performTeleport returned early because no copy
        // could be created in the target level.
        return pTargets.size();
    }
    /**
     * Sends each player target to its respawn point, or to a fallback level and position when none
     * is found. Messages go back to the source, and the number of players moved is returned.
     * Failures are caught and logged rather than thrown.
     */
    private static int action_dimteleportspawn_command(CommandContext<CommandSourceStack> ctx, Collection<? extends Entity> pTargets) throws CommandSyntaxException {
        CommandSourceStack pSource = ctx.getSource();
        // Left empty, so every coordinate and angle passed to performTeleport is absolute.
        Set<ClientboundPlayerPositionPacket.RelativeArgument> set = EnumSet.noneOf(ClientboundPlayerPositionPacket.RelativeArgument.class);

            // The server is taken from ServerLifecycleHooks, and not from the command source as in
            // the other handlers.
            MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
            // These locals are declared outside the try so the count can be returned after a
            // caught failure.
            int teleportCount = 0;
            // Together with vec3 and serverLevel, this keeps the last moved player's name,
            // position and level for the single-player reply. They stay null when no player is
            // found, which is why only the count-based branch can handle a count of 0.
            Component displayName = null;
            Vec3 vec3 = null;
            ServerLevel serverLevel = null;
            try {
                for(Entity entity : pTargets) {
                    // Targets that are not ServerPlayer are skipped silently and do not count.
                    if(entity instanceof ServerPlayer serverPlayer) {
                        // Reads the player's respawn block, angle, forced flag and respawn level
                        // key through m_8961_, m_8962_, m_8964_ and m_8963_.
                        BlockPos blockpos = serverPlayer.m_8961_();
                        float angle = serverPlayer.m_8962_();
                        boolean forced = serverPlayer.m_8964_();
                        // m_129880_ is given the player's respawn level key, and the result is
                        // null-checked below before use.
                        serverLevel = server.m_129880_(serverPlayer.m_8963_());
                        Optional<Vec3> optional;
                        // The lookup with Player.m_36130_ runs only when both the level and the
                        // block exist. Otherwise an empty Optional sends the player to the
                        // fallback.
                        if(serverLevel != null && blockpos != null) {
                            // false is passed as the last argument to the lookup.
                            optional = Player.m_36130_(serverLevel, blockpos, angle, forced, false);
                        } else {
                            optional = Optional.empty();
                        }
                        // The respawn level is used only when it exists and the lookup found a
                        // point. A missing level or an empty result both switch to the m_129783_
                        // level, which is the level data leveltick uses without a dimension.
                        ServerLevel respawnLevel = serverLevel != null && optional.isPresent() ? serverLevel : server.m_129783_();
                        // The reply names the level the player is sent to.
                        serverLevel = respawnLevel;

                        // The found point is used as it is. The fallback is converted from the
                        // fallback level's m_8900_ block with Vec3.m_82539_.
                        if(optional.isPresent()) {
                            vec3 = optional.get();
                        } else {
                            vec3 = Vec3.m_82539_(respawnLevel.m_8900_());
                        }
                        // The counter rises before the teleport, so a player whose teleport throws
                        // is still counted in the returned value.
                        teleportCount++;
                        displayName = entity.m_5446_();
                        // Yaw comes from the respawn angle, pitch is 0, and no facing is applied.
                        // The empty set makes both angles absolute.
                        performTeleport(pSource, entity, respawnLevel, vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, set, angle, 0.0f, null);
                    }
                }
                // Exactly one player gets the named message. Zero players or more than one get the
                // count message, so with 0 the reply reads as a count of 0.
                if (teleportCount == 1) {
                    pSource.m_81354_(new TranslatableComponent(
                                            "commands.action.dimteleportspawn.success.location.single",

                                            displayName,
                                            formatDouble(vec3.f_82479_, ChatFormatting.GRAY),
                                            formatDouble(vec3.f_82480_, ChatFormatting.GRAY),
                                            formatDouble(vec3.f_82481_, ChatFormatting.GRAY),
                                            formatString(serverLevel.m_46472_().m_135782_().toString(), ChatFormatting.GRAY)
                                    ), true);
                } else {
                    // Unlike dimteleport's multiple message, this one carries only the count and
                    // no coordinates or level.
                    pSource.m_81354_(new TranslatableComponent("commands.action.dimteleportspawn.success.location.multiple",
                            formatString(String.valueOf(teleportCount), ChatFormatting.GRAY)
                    ), true);
                }

            }
            catch (Exception ex) {
                // Any exception is caught here, including the CommandSyntaxException that
                // performTeleport throws for an out-of-world position. The source gets a generic
                // error styled with Constants.ERROR_FORMAT, and players already moved stay moved.
                pSource.m_81352_(new TextComponent("Something went wrong, see the console")
                        .m_130940_(Constants.ERROR_FORMAT)
                );
                // Only the exception's message is logged, not its stack trace.
                ScoreboardExtensions.logError(ex.getMessage());
            }


        // The number of players this call counted is returned even after a caught failure.
        return teleportCount;
    }
    /**
     * Every boss bar setter below follows the same pattern. The list comes from
     * action_getbossbars, so only the targets' own bars whose ids already exist are included. Each
     * bar is changed, counted and reported in one broadcast message, and an empty list reports
     * "Modified 0 Bossbars".
     */
    private static int action_setbossbarvisible(CommandContext<CommandSourceStack> ctx, List<CustomBossEvent> pBossbars, boolean pVisible) throws CommandSyntaxException {
        int updateCounter = 0;
        for(CustomBossEvent bossbar: pBossbars){
            // m_8321_ is applied with the parsed boolean.
            bossbar.m_8321_(pVisible);
            updateCounter ++;
        }
        ctx.getSource().m_81354_(new TextComponent("Modified " + updateCounter + " Bossbars"), true);
        // Returns 0 rather than the number of bars modified.
        return 0;
    }
    /**
     * Sets each bar through m_136264_ to the argument, which the tree limits to at least 0. The
     * value is not compared with the bar's max here.
     */
    private static int action_setbossbarvalues(CommandContext<CommandSourceStack> ctx, List<CustomBossEvent> pBossbars, int pValue) throws CommandSyntaxException {
        int updateCounter = 0;
        for(CustomBossEvent bossbar: pBossbars){
            bossbar.m_136264_(pValue);
            updateCounter ++;
        }
        ctx.getSource().m_81354_(new TextComponent("Modified " + updateCounter + " Bossbars"), true);
        // Returns the requested value, not the count, so a store of the result records the value
        // given.
        return pValue;
    }
    /**
     * Sets each bar through m_136278_. The tree's max argument accepts only values of at least 1.
     */
    private static int action_setbossbarmax(CommandContext<CommandSourceStack> ctx, List<CustomBossEvent> pBossbars, int pMax) throws CommandSyntaxException {
        int updateCounter = 0;
        for(CustomBossEvent bossbar: pBossbars){
            bossbar.m_136278_(pMax);
            updateCounter ++;
        }
        ctx.getSource().m_81354_(new TextComponent("Modified " + updateCounter + " Bossbars"), true);
        // Returns the requested max, mirroring the value setter.
        return pMax;
    }
    /**
     * The color comes from the literal chosen in the tree, one literal for each of the seven
     * BossBarColor constants listed.
     */
    private static int action_setbossbarcolors(CommandContext<CommandSourceStack> ctx, List<CustomBossEvent> pBossbars, BossEvent.BossBarColor pColor) throws CommandSyntaxException {
        int updateCounter = 0;
        for(CustomBossEvent bossbar: pBossbars){
            // m_6451_ is called with the chosen color.
            bossbar.m_6451_(pColor);
            updateCounter ++;
        }
        ctx.getSource().m_81354_(new TextComponent("Modified " + updateCounter + " Bossbars"), true);
        return 0;
    }
    /**
     * The style comes from one of the five literals, from progress to notched_20, each mapped to
     * its BossBarOverlay constant.
     */
    private static int action_setbossbarstyles(CommandContext<CommandSourceStack> ctx, List<CustomBossEvent> pBossbars, BossEvent.BossBarOverlay pStyle) throws CommandSyntaxException {
        int updateCounter = 0;
        for(CustomBossEvent bossbar: pBossbars){
            // m_5648_ is called with the chosen overlay.
            bossbar.m_5648_(pStyle);
            updateCounter ++;
        }
        ctx.getSource().m_81354_(new TextComponent("Modified " + updateCounter + " Bossbars"), true);
        return 0;
    }
    /**
     * Resolves the name once, before the loop, so every bar gets the same resulting component.
     */
    private static int action_setbossbarnames(CommandContext<CommandSourceStack> ctx, List<CustomBossEvent> pBossbars, Component pName) throws CommandSyntaxException {
        // ComponentUtils.m_130731_ is called with the command source, a null entity and depth 0.
        Component component = ComponentUtils.m_130731_(ctx.getSource(), pName, null, 0);
        int updateCounter = 0;
        for(CustomBossEvent bossbar: pBossbars){
            bossbar.m_6456_(component);
            updateCounter ++;
        }
        ctx.getSource().m_81354_(new TextComponent("Modified " + updateCounter + " Bossbars"), true);
        return 0;
    }
    /**
     * Creates a bar for each player target that does not yet have one with this base id, and
     * returns how many were created. Existing bars are left untouched, including their names.
     */
    private static int action_createbossbars(CommandContext<CommandSourceStack> ctx, Collection<? extends Entity> pTargets, ResourceLocation pId, @Nullable Component pDisplayName) throws CommandSyntaxException {
        // All per-player bars live in the server's CustomBossEvents from m_129901_, the same
        // collection the other handlers look them up in.
        CustomBossEvents custombossevents = ctx.getSource().m_81377_().m_129901_();
        int createCounter = 0;
        for(Entity entity : pTargets){
            // Only ServerPlayer targets get a bar, because the id is built from the player's
            // profile.
            if(entity instanceof ServerPlayer serverPlayer){
                ResourceLocation playerBossbarId = playerBossbarId(pId, serverPlayer);
                // A bar already registered under the derived id is skipped and not counted, which
                // makes a repeated add a no-op.
                CustomBossEvent existingBossbar = custombossevents.m_136297_(playerBossbarId);
                if(existingBossbar == null){
                    // The name is the given component or, when absent, the base id as text. It
                    // goes through ComponentUtils.m_130731_ for each player being given a bar.
                    CustomBossEvent custombossevent = custombossevents.m_136299_(playerBossbarId,ComponentUtils.m_130731_(ctx.getSource(), pDisplayName != null ? pDisplayName : new TextComponent(pId.toString()), null, 0));
                    // List.of(serverPlayer) is passed to m_136268_, which ties the bar to this one
                    // player.
                    custombossevent.m_136268_(List.of(serverPlayer));
                    createCounter++;
                }
            }
        }
        // Reports the created count with the broadcast flag true. Skipped players do not appear in
        // it.
        ctx.getSource().m_81354_(new TextComponent("Created " + createCounter + " Bossbars"), true);
        return createCounter;
    }
    /**
     * Removes each bar in the list from the server collection and returns 0. The list comes from
     * action_getbossbars, so only the targets' own bars are affected.
     */
    private static int action_removebossbars(CommandContext<CommandSourceStack> ctx, List<CustomBossEvent> pBossbars){
        CustomBossEvents custombossevents = ctx.getSource().m_81377_().m_129901_();
        int deleteCounter = 0;
        for(CustomBossEvent bossbar: pBossbars){
            // m_7706_ is called on the bar before it is removed from the collection.
            bossbar.m_7706_();
            // After this, action_getbossbars no longer finds the bar, so a later add for the same
            // player creates it again.
            custombossevents.m_136302_(bossbar);
            deleteCounter++;
        }
        ctx.getSource().m_81354_(new TextComponent("Removed " + deleteCounter + " Bossbars"), true);
        return 0;
    }
    /**
     * Finds the targets' per-player bars for one base id. It reads the "id" and "targets"
     * arguments by name from the context, so it works only from nodes below both arguments, as the
     * remove and set paths are. Non-player targets and players with no bar under the derived id
     * are left out, so the list may be empty.
     */
    public static List<CustomBossEvent> action_getbossbars(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        CustomBossEvents custombossevents = ctx.getSource().m_81377_().m_129901_();
        // Arguments are read here rather than passed in, so callers only have to hand over the
        // context.
        ResourceLocation id = ResourceLocationArgument.m_107011_(ctx, "id");
        Collection<? extends Entity> targets = EntityArgument.m_91461_(ctx, "targets");
        List<CustomBossEvent> customBossEventList = new ArrayList<>();
        for(Entity entity : targets){
            if(entity instanceof ServerPlayer serverPlayer){
                CustomBossEvent custombossevent = custombossevents.m_136297_(playerBossbarId(id, serverPlayer));
                // A missing bar is skipped instead of treated as an error, so the setters quietly
                // modify fewer bars.
                if(custombossevent != null) customBossEventList.add(custombossevent);
            }
        }
        return customBossEventList;
    }
    /**
     * Copies each player target's score into their own bar's value. A player is changed only when
     * the bar exists and scoreboard.m_83461_ holds for their m_6302_ name and the objective. No
     * message is sent and 0 is returned.
     */
    private static int action_storescoretobossbarvalue(CommandContext<CommandSourceStack> ctx, Objective objective) throws CommandSyntaxException {
        CustomBossEvents custombossevents = ctx.getSource().m_81377_().m_129901_();
        ServerScoreboard scoreboard = ctx.getSource().m_81377_().m_129896_();
        // The base id is read from the context by name, as in action_getbossbars, and turned into
        // the per-player id below.
        ResourceLocation id = ResourceLocationArgument.m_107011_(ctx, "id");
        Collection<? extends Entity> targets = EntityArgument.m_91461_(ctx, "targets");
        for(Entity entity : targets){
            if(entity instanceof ServerPlayer serverPlayer){
                CustomBossEvent custombossevent = custombossevents.m_136297_(playerBossbarId(id, serverPlayer));
                // Both checks are needed. Without the m_83461_ test, the score lookup below would
                // run for players the scoreboard does not report under this objective.
                if(custombossevent != null && scoreboard.m_83461_(serverPlayer.m_6302_(), objective)){
                    Score score = scoreboard.m_83471_(serverPlayer.m_6302_(), objective);
                    // The score's m_83400_ value goes in unchanged: a score of 35 sets the bar
                    // value to 35, and a negative score is not limited the way the value argument
                    // is.
                    custombossevent.m_136264_(score.m_83400_());
                }
            }
        }
        return 0;
    }
    /**
     * The same flow as the value copy, but the score becomes the bar's max through m_136278_.
     */
    private static int action_storescoretobossbarmax(CommandContext<CommandSourceStack> ctx, Objective objective) throws CommandSyntaxException {
        CustomBossEvents custombossevents = ctx.getSource().m_81377_().m_129901_();
        ServerScoreboard scoreboard = ctx.getSource().m_81377_().m_129896_();
        ResourceLocation id = ResourceLocationArgument.m_107011_(ctx, "id");
        Collection<? extends Entity> targets = EntityArgument.m_91461_(ctx, "targets");
        for(Entity entity : targets){
            if(entity instanceof ServerPlayer serverPlayer){
                CustomBossEvent custombossevent = custombossevents.m_136297_(playerBossbarId(id, serverPlayer));
                // Players whose score the m_83461_ test does not report keep their current max.
                if(custombossevent != null && scoreboard.m_83461_(serverPlayer.m_6302_(), objective)){
                    Score score = scoreboard.m_83471_(serverPlayer.m_6302_(), objective);
                    // A score of 0 or below is passed unchanged. The set max path, by contrast,
                    // requires at least 1 through its argument.
                    custombossevent.m_136278_(score.m_83400_());
                }
            }
        }
        // Returns 0 and sends no feedback, so the caller cannot see how many bars changed.
        return 0;
    }
    /**
     * Sets the calling player's score HUD state, or flips it when no value is given, and tells
     * only that player the new state.
     */
    private static int hud_score_command(CommandContext<CommandSourceStack> ctx, @Nullable Boolean visible) throws CommandSyntaxException {
        // The source is turned into a player with m_81375_, which makes this subcommand a
        // per-caller one.
        ServerPlayer player = ctx.getSource().m_81375_();
        // Toggle case: the new value is the opposite of the stored tracked flag, so a tracked
        // state of true turns into visible false.
        if(visible == null) visible = !ServerScoreManager.getTrackedStateForPlayerOrDefault(player).tracked;

        // The state passes through ServerScoreManager.setTrackedStateForPlayer with true as the
        // third argument.
        ServerScoreManager.setTrackedStateForPlayer(player, visible, true);
        // The reply appends "true" in green or "false" in red by joining the ChatFormatting code
        // and the text. It is not broadcast to others.
        ctx.getSource().m_81354_(
                new TextComponent("Set Score HUD: ").m_7220_(
                        new TextComponent((visible ? ChatFormatting.GREEN : ChatFormatting.RED) + visible.toString())
                ), false
        );
        // Always 0, whichever state was set.
        return 0;
    }
    /**
     * Derives a player's bar id from a base id. The base id's full text, an underscore and the
     * profile UUID are joined, so a base id scoreext:hp gives scoreext:hp_ followed by that
     * player's UUID string. The UUID text uses only lowercase hex digits and hyphens, which a
     * resource location path accepts.
     */
    private static ResourceLocation playerBossbarId(ResourceLocation pId, ServerPlayer serverPlayer){
        // toString includes the namespace, and the constructor splits the joined text at the
        // colon, so the base id's namespace is kept.
        return new ResourceLocation(pId.toString() + "_" + serverPlayer.m_36316_().getId().toString());
    }
    /**
     * Groups thousands and keeps two decimals. Locale.ROOT fixes the separators, so 12345.678
     * always becomes "12,345.68" whatever the server's default locale is. Appending RESET stops
     * the colour from running into the text that follows.
     */
    private static String formatDouble(double value, ChatFormatting formatting) {
        return formatting + String.format(Locale.ROOT, "%,.2f", value) + ChatFormatting.RESET;
    }
    /**
     * The same colour-then-reset wrapping as formatDouble, with the text left unchanged.
     */
    private static String formatString(String s, ChatFormatting format) {
        return format + s + ChatFormatting.RESET;
    }
    /**
     * Moves one entity to an absolute point, or partly relative for same-level players, in pLevel,
     * and then applies the facing and motion adjustments. Players are moved in place. A non-player
     * moving to another level is replaced by a newly created copy, and every step after the move
     * works on that copy.
     */
    private static void performTeleport(CommandSourceStack pSource, Entity pEntity, ServerLevel pLevel, double pX, double pY, double pZ, Set<ClientboundPlayerPositionPacket.RelativeArgument> pRelativeList, float pYaw, float pPitch, @Nullable ServerCommands.LookAt pFacing) throws CommandSyntaxException {
        // The point is floored into a block position used only for the range check. The entity
        // later gets the exact doubles.
        BlockPos blockpos = new BlockPos(pX, pY, pZ);
        // Level.m_46741_ checks the block before anything about the entity changes, so a rejected
        // destination leaves this entity untouched.
        if (!Level.m_46741_(blockpos)) {
            throw INVALID_POSITION.create();
        } else {
            // Both angles go through Mth.m_14177_ first. Only the non-player path also limits the
            // pitch.
            float yaw = Mth.m_14177_(pYaw);
            float pitch = Mth.m_14177_(pPitch);
            // Players are handled through their connection or m_8999_. Other entities are placed
            // directly or recreated.
            if (pEntity instanceof ServerPlayer) {
                // The ticket targets the destination chunk, built from the same point as the range
                // check.
                ChunkPos chunkpos = new ChunkPos(new BlockPos(pX, pY, pZ));
                // A ticket of type TicketType.f_9448_, level 1, keyed by the entity's m_142049_
                // value, is added at the destination chunk before the move, and only for players.
                pLevel.m_7726_().m_8387_(TicketType.f_9448_, chunkpos, 1, pEntity.m_142049_());
                // m_8127_ and the m_5803_ test with m_6145_(true, true) both run before the
                // position changes.
                pEntity.m_8127_();
                if (((ServerPlayer)pEntity).m_5803_()) {
                    ((ServerPlayer)pEntity).m_6145_(true, true);
                }

                // Levels are compared by reference against f_19853_. The same level goes through
                // f_8906_ with the relative set, while another level goes through m_8999_, which
                // receives no set.
                if (pLevel == pEntity.f_19853_) {
                    ((ServerPlayer)pEntity).f_8906_.m_9780_(pX, pY, pZ, yaw, pitch, pRelativeList);
                } else {
                    ((ServerPlayer)pEntity).m_8999_(pLevel, pX, pY, pZ, yaw, pitch);
                }

                // The yaw is applied again through m_5616_ after either kind of move.
                pEntity.m_5616_(yaw);
            } else {
                // The pitch is limited to the range from -90 to 90, so a pitch of 120 after
                // wrapping becomes 90.
                float clampedPitch = Mth.m_14036_(pitch, -90.0F, 90.0F);
                // Same level: the entity is placed in place with m_7678_, no copy is made, and the
                // set of relative flags is ignored.
                if (pLevel == pEntity.f_19853_) {
                    pEntity.m_7678_(pX, pY, pZ, yaw, clampedPitch);
                    pEntity.m_5616_(yaw);
                } else {
                    // Another level: m_19877_ runs on the original before the copy is made. It has
                    // already run if creation fails below.
                    pEntity.m_19877_();
                    Entity entity = pEntity;
                    // A new entity of the same type is created in the target level from
                    // m_6095_().m_20615_. From here on, pEntity refers to the copy.
                    pEntity = pEntity.m_6095_().m_20615_(pLevel);
                    // When no copy can be made, the method returns at once. The facing, motion and
                    // navigation steps are skipped, and the original is not removed.
                    if (pEntity == null) {
                        return;
                    }

                    // m_20361_ is called on the copy with the original, before the copy's position
                    // and angles are set.
                    pEntity.m_20361_(entity);
                    pEntity.m_7678_(pX, pY, pZ, yaw, clampedPitch);
                    pEntity.m_5616_(yaw);
                    // The original is removed with CHANGED_DIMENSION before the copy is added to
                    // the level, so the two never exist side by side.
                    entity.m_142467_(Entity.RemovalReason.CHANGED_DIMENSION);
                    // m_143334_ adds the copy to pLevel.
                    pLevel.m_143334_(pEntity);
                }
            }

            // The facing runs after the move, on the entity in its new place, or on the copy.
            if (pFacing != null) {
                pFacing.perform(pSource, pEntity);
            }

            // Skipped only for a LivingEntity whose m_21255_ is true. Any other entity keeps its
            // horizontal motion and loses its vertical motion, so (0.3, -1.2, 0.1) becomes (0.3,
            // 0, 0.1), and m_6853_(true) follows.
            if (!(pEntity instanceof LivingEntity) || !((LivingEntity)pEntity).m_21255_()) {
                pEntity.m_20256_(pEntity.m_20184_().m_82542_(1.0D, 0.0D, 1.0D));
                pEntity.m_6853_(true);
            }

            // For PathfinderMob entities, m_26573_ is called on the m_21573_ object after the
            // move.
            if (pEntity instanceof PathfinderMob) {
                ((PathfinderMob)pEntity).m_21573_().m_26573_();
            }

        }
    }
    /**
     * Describes where a teleported entity should turn to. One constructor takes an entity and an
     * anchor, the other a fixed position; the command tree here uses only the position form.
     */
    static class LookAt {
        /**
         * Set in both modes. In entity mode it is the anchor's point at construction time, not
         * where the target is later.
         */
        private final Vec3 position;
        /**
         * Null in position mode. perform uses that null to choose the position-only path.
         */
        private final Entity entity;
        private final EntityAnchorArgument.Anchor anchor;

        /**
         * Captures the anchor point of the target now. Non-player entities facing this LookAt
         * later turn to that captured point, while players receive the entity and the anchor.
         */
        public LookAt(Entity target, EntityAnchorArgument.Anchor targetAnchor) {
            this.entity = target;
            this.anchor = targetAnchor;
            // The position comes from anchor.m_90377_(target) and is fixed at construction.
            this.position = targetAnchor.m_90377_(target);
        }

        /**
         * Position mode: entity and anchor are null, so perform always takes the fixed-position
         * path.
         */
        public LookAt(Vec3 targetPosition) {
            this.entity = null;
            this.position = targetPosition;
            this.anchor = null;
        }

        /**
         * In entity mode, a ServerPlayer is turned through m_9107_ with the source's m_81378_, the
         * entity and the anchor. Any other entity, and every entity in position mode, is turned
         * through m_7618_ toward the stored position with the source's m_81378_.
         */
        public void perform(CommandSourceStack pSource, Entity pEntity) {
            // The mode is decided by whether an entity was stored, not by whether the anchor is
            // null.
            if (this.entity != null) {
                if (pEntity instanceof ServerPlayer) {
                    ((ServerPlayer)pEntity).m_9107_(pSource.m_81378_(), this.entity, this.anchor);
                } else {
                    // A non-player in entity mode uses the captured position, since m_7618_
                    // receives a point and no entity.
                    pEntity.m_7618_(pSource.m_81378_(), this.position);
                }
            } else {
                // Position mode applies the same call to players and to other entities alike.
                pEntity.m_7618_(pSource.m_81378_(), this.position);
            }

        }
    }
}
