/*
 * Builds the escale command tree with Brigadier and carries out each branch against the config or
 * a player's Cobblemon party. Config branches read the current ScaleConfig, derive a changed copy
 * through its with-methods and hand it to ScaleConfigManager.updateConfig, while reload reloads
 * both the config and the sizer. Party branches go through resolvePokemon to turn a slot number or
 * species name into a Pokemon, then either report its scale and category or write a new scale.
 * Writing also calls method_18382 on the entity when one exists and sends a
 * ClientboundPokemonScalePacket to the party's owner. Self variants check the source with
 * method_43737 and delegate to the player variants, passing method_44023 as the target.
 */
package net.valvatia.cobblemon.scale.common.command;

import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.util.PlayerExtensionsKt;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.valvatia.cobblemon.scale.api.CobbleScaleAPI;
import net.valvatia.cobblemon.scale.api.ScaleCategory;
import net.valvatia.cobblemon.scale.common.CobbleScaleCore;
import net.valvatia.cobblemon.scale.common.config.ScaleConfig;
import net.valvatia.cobblemon.scale.common.config.ScaleConfigManager;
import net.valvatia.cobblemon.scale.common.network.ClientboundPokemonScalePacket;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2172;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * Static-only holder for the command tree and its handlers, with no state of its own; every
 * handler reads the current config or party at call time.
 */
public final class ScaleCommand {

    /**
     * Private so the class is never instantiated; register is the only entry point.
     */
    private ScaleCommand() {}

    /**
     * Must be given the dispatcher before the command exists. The requires predicates call
     * ScaleConfigManager.getConfig() each time they run, so a changed permission level in the
     * config applies without registering again. reload is the only branch with a fixed level, 3,
     * passed to method_9259. The floatArg bounds are enforced by Brigadier while parsing, so a
     * value such as 6.0 for max never reaches the handler. Omitted targets default to "1" for
     * check and "all" for randomize.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("escale")
                .then(class_2170.method_9247("reload")
                        .requires(src -> src.method_9259(3))
                        .executes(ScaleCommand::executeReload))
                .then(class_2170.method_9247("config")
                        .requires(src -> src.method_9259(ScaleConfigManager.getConfig().commandPermissionLevel()))
                        .then(class_2170.method_9247("view").executes(ScaleCommand::executeConfigView))
                        .then(class_2170.method_9247("reset").executes(ScaleCommand::executeConfigReset))
                        .then(class_2170.method_9247("min")
                                .then(class_2170.method_9244("value", FloatArgumentType.floatArg(0.05F, 2.0F))
                                        .executes(ctx -> executeConfigSetMin(ctx, FloatArgumentType.getFloat(ctx, "value")))))
                        .then(class_2170.method_9247("max")
                                .then(class_2170.method_9244("value", FloatArgumentType.floatArg(0.5F, 5.0F))
                                        .executes(ctx -> executeConfigSetMax(ctx, FloatArgumentType.getFloat(ctx, "value")))))
                        .then(class_2170.method_9247("min_absolute")
                                .then(class_2170.method_9244("value", FloatArgumentType.floatArg(0.05F, 2.0F))
                                        .executes(ctx -> executeConfigSetMinAbsolute(ctx, FloatArgumentType.getFloat(ctx, "value"))))))
                .then(class_2170.method_9247("check")
                        .requires(src -> src.method_9259(ScaleConfigManager.getConfig().userCommandPermissionLevel()))
                        .executes(ctx -> executeCheckSelf(ctx, "1"))
                        .then(class_2170.method_9244("target", StringArgumentType.word())
                                .suggests((ctx, sb) -> class_2172.method_9265(getSelfSuggestions(ctx), sb))
                                .executes(ctx -> executeCheckSelf(ctx, StringArgumentType.getString(ctx, "target")))))
                .then(class_2170.method_9247("set")
                        .requires(src -> src.method_9259(ScaleConfigManager.getConfig().commandPermissionLevel()))
                        .then(class_2170.method_9244("target", StringArgumentType.word())
                                .suggests((ctx, sb) -> class_2172.method_9265(getSelfSuggestions(ctx), sb))
                                .then(class_2170.method_9244("scale", FloatArgumentType.floatArg(0.1F, 3.0F))
                                        .executes(ctx -> executeSetSelf(ctx, StringArgumentType.getString(ctx, "target"), FloatArgumentType.getFloat(ctx, "scale"))))))
                .then(class_2170.method_9247("randomize")
                        .requires(src -> src.method_9259(ScaleConfigManager.getConfig().commandPermissionLevel()))
                        .executes(ctx -> executeRandomizeSelf(ctx, "all"))
                        .then(class_2170.method_9244("target", StringArgumentType.word())
                                .suggests((ctx, sb) -> class_2172.method_9265(getSelfSuggestions(ctx), sb))
                                .executes(ctx -> executeRandomizeSelf(ctx, StringArgumentType.getString(ctx, "target")))))
                .then(class_2170.method_9247("player")
                        .requires(src -> src.method_9259(ScaleConfigManager.getConfig().commandPermissionLevel()))
                        .then(class_2170.method_9244("player", class_2186.method_9305())
                                .then(class_2170.method_9247("check")
                                        .executes(ctx -> executeCheckPlayer(ctx, class_2186.method_9315(ctx, "player"), "1"))
                                        .then(class_2170.method_9244("target", StringArgumentType.word())
                                                .suggests((ctx, sb) -> class_2172.method_9265(getPlayerSuggestions(ctx), sb))
                                                .executes(ctx -> executeCheckPlayer(ctx, class_2186.method_9315(ctx, "player"), StringArgumentType.getString(ctx, "target")))))
                                .then(class_2170.method_9247("set")
                                        .then(class_2170.method_9244("target", StringArgumentType.word())
                                                .suggests((ctx, sb) -> class_2172.method_9265(getPlayerSuggestions(ctx), sb))
                                                .then(class_2170.method_9244("scale", FloatArgumentType.floatArg(0.1F, 3.0F))
                                                        .executes(ctx -> executeSetPlayer(ctx, class_2186.method_9315(ctx, "player"), StringArgumentType.getString(ctx, "target"), FloatArgumentType.getFloat(ctx, "scale"))))))
                                .then(class_2170.method_9247("randomize")
                                        .executes(ctx -> executeRandomizePlayer(ctx, class_2186.method_9315(ctx, "player"), "all"))
                                        .then(class_2170.method_9244("target", StringArgumentType.word())
                                                .suggests((ctx, sb) -> class_2172.method_9265(getPlayerSuggestions(ctx), sb))
                                                .executes(ctx -> executeRandomizePlayer(ctx, class_2186.method_9315(ctx, "player"), StringArgumentType.getString(ctx, "target"))))))));
    }

    /**
     * The config is loaded before reloadSizer is called, so the sizer is rebuilt from the freshly
     * loaded values.
     */
    private static int executeReload(CommandContext<class_2168> ctx) {
        ScaleConfigManager.load();
        CobbleScaleCore.reloadSizer();
        ctx.getSource().method_9226(() -> class_2561.method_43470("§a[Examplecraft Scale]§r Configuration and sizing engine successfully reloaded!"), true);
        return 1;
    }

    /**
     * Read-only, so it passes false to method_9226, unlike the handlers that change state, which
     * pass true.
     */
    private static int executeConfigView(CommandContext<class_2168> ctx) {
        ScaleConfig cfg = ScaleConfigManager.getConfig();
        // The chance is stored as a fraction and shown as a percentage: 0.25 times 100 gives 25.0,
        // which %.0f%% prints as "25%".
        ctx.getSource().method_9226(() -> class_2561.method_43470(String.format(
                "§b[Examplecraft Scale]§r Active Scale Configuration:\n §7-§r Min Scale Modifier: §e%.2fx§r\n §7-§r Max Scale Modifier: §e%.2fx§r\n §7-§r Min Absolute Size: §e%.2fm§r\n §7-§r Sizing Algorithm: §a%s§r\n §7-§r Modification Chance: §a%.0f%%§r",
                cfg.minScaleModifier(), cfg.maxScaleModifier(), cfg.minAbsoluteScale(),
                cfg.sizingAlgorithm(), cfg.modificationChance() * 100.0F)), false);
        return 1;
    }

    /**
     * Only the upper bound is checked here; the lower bound 0.05 and the cap 2.0 come from the
     * argument type.
     */
    private static int executeConfigSetMin(CommandContext<class_2168> ctx, float minScale) {
        ScaleConfig cfg = ScaleConfigManager.getConfig();
        // Equal values are rejected too, so with a max of 1.50 a min of 1.50 fails and returns 0
        // without touching the config.
        if (minScale >= cfg.maxScaleModifier()) {
            ctx.getSource().method_9213(class_2561.method_43470(String.format("Min scale (%.2fx) cannot be greater than or equal to max scale (%.2fx).", minScale, cfg.maxScaleModifier())));
            return 0;
        }
        // The new config is built from the one read above and then stored, leaving every other
        // field as it was.
        ScaleConfig newConfig = cfg.withMinScaleModifier(minScale);
        ScaleConfigManager.updateConfig(newConfig);
        ctx.getSource().method_9226(() -> class_2561.method_43470(String.format("§a[Examplecraft Scale]§r Global minimum scale modifier updated to §e%.2fx§r.", minScale)), true);
        return 1;
    }

    /**
     * Mirror of the min setter: the new max must stay strictly above the current min.
     */
    private static int executeConfigSetMax(CommandContext<class_2168> ctx, float maxScale) {
        ScaleConfig cfg = ScaleConfigManager.getConfig();
        // With a min of 0.80, a max of 0.80 or 0.50 is refused; 0.81 is accepted.
        if (maxScale <= cfg.minScaleModifier()) {
            ctx.getSource().method_9213(class_2561.method_43470(String.format("Max scale (%.2fx) cannot be less than or equal to min scale (%.2fx).", maxScale, cfg.minScaleModifier())));
            return 0;
        }
        ScaleConfig newConfig = cfg.withMaxScaleModifier(maxScale);
        ScaleConfigManager.updateConfig(newConfig);
        ctx.getSource().method_9226(() -> class_2561.method_43470(String.format("§a[Examplecraft Scale]§r Global maximum scale modifier updated to §e%.2fx§r.", maxScale)), true);
        return 1;
    }

    /**
     * No cross-check against other fields here; only the argument's 0.05 to 2.0 range limits the
     * value.
     */
    private static int executeConfigSetMinAbsolute(CommandContext<class_2168> ctx, float minAbsolute) {
        ScaleConfig cfg = ScaleConfigManager.getConfig();
        ScaleConfig newConfig = cfg.withMinAbsoluteScale(minAbsolute);
        ScaleConfigManager.updateConfig(newConfig);
        ctx.getSource().method_9226(() -> class_2561.method_43470(String.format("§a[Examplecraft Scale]§r Minimum absolute size protection updated to §e%.2fm§r.", minAbsolute)), true);
        return 1;
    }

    /**
     * Replaces the whole config with ScaleConfig.DEFAULT, discarding every field set through the
     * other config branches.
     */
    private static int executeConfigReset(CommandContext<class_2168> ctx) {
        ScaleConfigManager.updateConfig(ScaleConfig.DEFAULT);
        ctx.getSource().method_9226(() -> class_2561.method_43470("§a[Examplecraft Scale]§r Scale configuration has been reset to defaults!"), true);
        return 1;
    }

    /**
     * Self variants differ from the player variants only in the source guard and in using
     * method_44023 as the target.
     */
    private static int executeCheckSelf(CommandContext<class_2168> ctx, String target) {
        // When method_43737 is false, the command reports through method_9213 and returns 0 before
        // the party is looked up.
        if (!ctx.getSource().method_43737()) {
            ctx.getSource().method_9213(class_2561.method_43470("Only in-game players can run self commands."));
            return 0;
        }
        return executeCheckPlayer(ctx, ctx.getSource().method_44023(), target);
    }

    /**
     * Read-only report on one party member. The not-found message names the party's owner, which
     * the set and randomize messages do not.
     */
    private static int executeCheckPlayer(CommandContext<class_2168> ctx, class_3222 targetPlayer, String target) {
        PlayerPartyStore party = PlayerExtensionsKt.party(targetPlayer);
        // A null result covers both an unmatched name and anything resolvePokemon returns as null
        // for a slot.
        Pokemon pokemon = resolvePokemon(party, target);
        if (pokemon == null) {
            ctx.getSource().method_9213(class_2561.method_43470(String.format("Could not find Pokémon matching '%s' in %s's party.", target, targetPlayer.method_5477().getString())));
            return 0;
        }

        // Read once into a local so the feedback lambda formats the same value that was read here.
        float scale = pokemon.getScaleModifier();
        ScaleCategory category = CobbleScaleAPI.getScaleCategory(pokemon);
        ctx.getSource().method_9226(() -> class_2561.method_43470(String.format(
                "§b[Examplecraft Scale]§r %s has physical scale §e%.2fx §7(%s / %s).",
                pokemon.getSpecies().getName(), scale, category.getCode(), category.getDisplayName())), false);
        return 1;
    }

    /**
     * Same guard as executeCheckSelf, then delegates to executeSetPlayer.
     */
    private static int executeSetSelf(CommandContext<class_2168> ctx, String target, float scale) {
        if (!ctx.getSource().method_43737()) {
            ctx.getSource().method_9213(class_2561.method_43470("Only in-game players can run self commands."));
            return 0;
        }
        return executeSetPlayer(ctx, ctx.getSource().method_44023(), target, scale);
    }

    /**
     * The scale passed in is written as given; its 0.1 to 3.0 range comes only from the argument
     * type, not from the configured min and max modifiers.
     */
    private static int executeSetPlayer(CommandContext<class_2168> ctx, class_3222 targetPlayer, String target, float scale) {
        PlayerPartyStore party = PlayerExtensionsKt.party(targetPlayer);
        Pokemon pokemon = resolvePokemon(party, target);
        if (pokemon == null) {
            ctx.getSource().method_9213(class_2561.method_43470(String.format("Could not find Pokémon matching '%s'.", target)));
            return 0;
        }

        // The modifier is set before the entity call and before the packet, so both run after the
        // Pokemon already carries the new value.
        pokemon.setScaleModifier(scale);
        // A party member with no entity still gets its modifier changed and the packet sent; only
        // the method_18382 call is skipped.
        if (pokemon.getEntity() != null) {
            pokemon.getEntity().method_18382();
        }
        
        // The packet goes to the party's owner, not to the command source, which may be a
        // different player.
        CobbleScaleCore.getPlatform().sendToPlayer(
                targetPlayer,
                new ClientboundPokemonScalePacket(() -> pokemon, scale, true)
        );
        ctx.getSource().method_9226(() -> class_2561.method_43470(String.format("§a[Examplecraft Scale]§r Set %s's scale to §e%.2fx§r.", pokemon.getSpecies().getName(), scale)), true);
        return 1;
    }

    /**
     * Same guard again; the default target of "all" is applied in register, not here.
     */
    private static int executeRandomizeSelf(CommandContext<class_2168> ctx, String target) {
        if (!ctx.getSource().method_43737()) {
            ctx.getSource().method_9213(class_2561.method_43470("Only in-game players can run self commands."));
            return 0;
        }
        return executeRandomizePlayer(ctx, ctx.getSource().method_44023(), target);
    }

    /**
     * Returns the number of Pokemon changed. For "all" that count is the command result, so an
     * empty party reports 0 Pokemon and returns 0.
     */
    private static int executeRandomizePlayer(CommandContext<class_2168> ctx, class_3222 targetPlayer, String target) {
        PlayerPartyStore party = PlayerExtensionsKt.party(targetPlayer);
        // "all" is matched case-insensitively before any slot or name lookup, so it never reaches
        // resolvePokemon.
        if ("all".equalsIgnoreCase(target)) {
            int count = 0;
            // The gappy list can hold nulls for empty slots, which are skipped. A party of four in
            // six slots gives four updates and a count of 4.
            for (Pokemon pokemon : party.toGappyList()) {
                if (pokemon == null) continue;
                // calculateScale is called once per Pokemon, so each party member gets its own
                // result from the active algorithm.
                float newScale = CobbleScaleCore.getActiveAlgorithm().calculateScale();
                pokemon.setScaleModifier(newScale);
                if (pokemon.getEntity() != null) {
                    pokemon.getEntity().method_18382();
                }
                CobbleScaleCore.getPlatform().sendToPlayer(
                        targetPlayer,
                        new ClientboundPokemonScalePacket(() -> pokemon, newScale, true)
                );
                count++;
            }
            // Copied into a local that is never reassigned so the feedback lambda can capture it;
            // count itself changes in the loop.
            int total = count;
            ctx.getSource().method_9226(() -> class_2561.method_43470(String.format("§a[Examplecraft Scale]§r Randomized sizes for %d Pokémon in %s's party.", total, targetPlayer.method_5477().getString())), true);
            return count;
        } else {
            // Single-target path: the same steps as the loop body, applied to one resolved
            // Pokemon, returning 1.
            Pokemon pokemon = resolvePokemon(party, target);
            if (pokemon == null) {
                ctx.getSource().method_9213(class_2561.method_43470(String.format("Could not find Pokémon matching '%s'.", target)));
                return 0;
            }
            float newScale = CobbleScaleCore.getActiveAlgorithm().calculateScale();
            pokemon.setScaleModifier(newScale);
            if (pokemon.getEntity() != null) {
                pokemon.getEntity().method_18382();
            }
            CobbleScaleCore.getPlatform().sendToPlayer(
                    targetPlayer,
                    new ClientboundPokemonScalePacket(() -> pokemon, newScale, true)
            );
            ctx.getSource().method_9226(() -> class_2561.method_43470(String.format("§a[Examplecraft Scale]§r Randomized %s's scale to §e%.2fx§r.", pokemon.getSpecies().getName(), newScale)), true);
            return 1;
        }
    }

    /**
     * Resolves a target in two stages: a number from 1 to 6 is a party slot, anything else is a
     * species name. Returns null when neither matches.
     */
    private static Pokemon resolvePokemon(PlayerPartyStore party, String target) {
        // Try index 1-6
        try {
            // Non-numeric text throws NumberFormatException, which is swallowed so the name search
            // below runs.
            int slot = Integer.parseInt(target);
            // Slots are 1-based for players and 0-based in the party, so "3" reads index 2.
            // Numbers outside 1 to 6, such as "0" or "7", fall through to the name search.
            if (slot >= 1 && slot <= 6) {
                // A valid slot number returns directly, without falling back to the name search.
                return party.get(slot - 1);
            }
        } catch (NumberFormatException ignored) {}

        // try name
        for (Pokemon pokemon : party.toGappyList()) {
            // The first party member in list order whose species name matches ignoring case wins,
            // so with two of the same species the earlier slot is chosen.
            if (pokemon != null && pokemon.getSpecies().getName().equalsIgnoreCase(target)) {
                return pokemon;
            }
        }
        // Null tells every caller to report "Could not find" and return 0.
        return null;
    }

    /**
     * Without a party to read, because method_43737 is false, only the fixed slot numbers and
     * "all" are offered.
     */
    private static List<String> getSelfSuggestions(CommandContext<class_2168> ctx) {
        if (!ctx.getSource().method_43737()) {
            return List.of("1", "2", "3", "4", "5", "6", "all");
        }
        return getPartySuggestions(PlayerExtensionsKt.party(ctx.getSource().method_44023()));
    }

    /**
     * Reads the player argument already typed; a CommandSyntaxException from method_9315
     * propagates out of the suggestion provider.
     */
    private static List<String> getPlayerSuggestions(CommandContext<class_2168> ctx) throws CommandSyntaxException {
        class_3222 player = class_2186.method_9315(ctx, "player");
        return getPartySuggestions(PlayerExtensionsKt.party(player));
    }

    /**
     * Offers slots 1 to 6 and "all", followed by each party member's species name. Two members of
     * one species add the same name twice.
     */
    private static List<String> getPartySuggestions(PlayerPartyStore party) {
        List<String> list = new ArrayList<>(List.of("1", "2", "3", "4", "5", "6", "all"));
        for (Pokemon p : party.toGappyList()) {
            if (p != null) {
                // Lowercased with Locale.ROOT so the result does not vary by server locale;
                // resolvePokemon compares ignoring case, so these names still match.
                list.add(p.getSpecies().getName().toLowerCase(Locale.ROOT));
            }
        }
        return list;
    }
}
