// The example host: does the game's part and no more, like a single-player world. It loads the mod
// as the loader named on its command line does, with one player (permission level 2) in one world,
// then reads lines from standard input and prints what the player would see.
package examplehost;

import com.cobblemon.mod.common.api.events.CobblemonEvents;
import com.cobblemon.mod.common.api.events.cooking.PokeSnackSpawnPokemonEvent;
import com.cobblemon.mod.common.api.events.entity.SpawnEvent;
import com.cobblemon.mod.common.api.events.fishing.BobberSpawnPokemonEvent;
import com.cobblemon.mod.common.api.events.pokemon.FossilRevivedEvent;
import com.cobblemon.mod.common.api.events.pokemon.RidePokemonEvent;
import com.cobblemon.mod.common.api.events.pokemon.ShoulderMountEvent;
import com.cobblemon.mod.common.api.events.starter.StarterChosenEvent;
import com.cobblemon.mod.common.client.CobblemonClient;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.FormData;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.pokemon.Species;
import com.cobblemon.mod.common.util.PlayerExtensionsKt;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import dev.architectury.registry.ReloadListenerRegistry;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2477;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3264;
import net.minecraft.class_3300;
import net.minecraft.class_7923;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

/**
 * Holds one server world, one client world, one player and one command dispatcher. start wires the
 * mod into them. run then takes one input line per call and clears every output buffer it read, so
 * each call returns only what that line caused.
 */
public final class ExampleHost {
    private final String loader;
    private final Path gameDir;
    private final String modId;
    /**
     * Server-side world. Commands, spawned entities and the mod's effects report into its reports
     * list, which run prints before the client world's reports.
     */
    public final class_3218 world = new class_3218();
    /**
     * Built with true. It holds the client copies of party Pokémon that action makes, and its
     * reports are printed after the server world's.
     */
    public final class_1937 clientWorld = new class_1937(true);
    /**
     * The name "Player" is the one the /escale player forms take, and 2 is the permission level
     * that playerSource copies.
     */
    public final class_3222 player = new class_3222(world, "Player", 2);
    /**
     * Lines starting with "/" run through this source, so commands that require a level above the
     * player's 2 fail for them.
     */
    private final class_2168 playerSource = new class_2168(world, player, player.getPermissionLevel());
    /**
     * Source for "console /" lines: no player and level 4. Its output is printed with a "[console]
     * " prefix.
     */
    private final class_2168 console = new class_2168(world, null, 4);
    /**
     * Receives /reload from start first, then the mod's commands through the loader's registration
     * event.
     */
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    /** Every Pokémon the host made, server and client copies, with the name it is shown under. */
    private final Map<Pokemon, String> pokemon = new LinkedHashMap<>();
    /**
     * One stack of 64 per item, made on first use and kept across lines, so repeated uses count
     * down from the same stack.
     */
    private final Map<class_1792, class_1799> inventory = new LinkedHashMap<>();
    /**
     * Last entity made by wild, snack or bobber. "use <item> wild" targets it, and it stays null
     * until one of those lines runs.
     */
    private PokemonEntity lastWild;

    /**
     * Creates the game folder before anything writes into it. On fabric the mod id is the "id"
     * field of fabric.mod.json. Any other loader takes the first modId in neoforge.mods.toml, and
     * start rejects unknown loaders only after this.
     */
    private ExampleHost(String loader, Path gameDir) throws IOException {
        this.loader = loader;
        this.gameDir = gameDir;
        Files.createDirectories(gameDir);
        this.modId = loader.equals("fabric") ? fabricMod().get("id").getAsString() : modIds().get(0);
    }

    /** Loads the mod on the loader, "fabric" or "neoforge", with the game folder gameDir. */
    public static ExampleHost start(String loader, Path gameDir) throws Exception {
        ExampleHost host = new ExampleHost(loader, gameDir);
        // Loads the mod's translations before any initializer runs, so text made during start
        // already resolves.
        class_2477.load(host.modId);
        // /reload is registered ahead of the loader's commands. It sends "Reloading!" as feedback
        // and then reruns the same data reload that start does last.
        host.dispatcher.register(class_2170.method_9247("reload").requires(s -> s.method_9259(2)).executes(ctx -> {
            ctx.getSource().method_9226(() -> class_2561.method_43470("Reloading!"), true);
            host.reloadData();
            return 1;
        }));
        if (loader.equals("fabric")) {
            host.startFabric();
        } else if (loader.equals("neoforge")) {
            host.startNeoForge();
        } else {
            throw new IllegalArgumentException("Unknown loader " + loader + ": fabric or neoforge");
        }
        // Runs after the loader start, so reload listeners registered by the mod's initializers
        // are already in place.
        host.reloadData();
        return host;
    }

    /**
     * Reads and parses the resource again on each call. The constructor and startFabric each call
     * it once.
     */
    private JsonObject fabricMod() throws IOException {
        try (InputStream in = ExampleHost.class.getResourceAsStream("/fabric.mod.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The mod ids that neoforge.mods.toml names, the mod's own first. */
    private static List<String> modIds() throws IOException {
        try (InputStream in = ExampleHost.class.getResourceAsStream("/META-INF/neoforge.mods.toml")) {
            // Collects every modId = "..." assignment in file order. For example, modId = "abc"
            // adds abc.
            Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            List<String> ids = new ArrayList<>();
            while (m.find()) ids.add(m.group(1));
            return ids;
        }
    }

    private void startFabric() throws Exception {
        JsonObject mod = fabricMod();
        // The mod's id comes first, followed by every key of the "depends" object, so the loader
        // treats those dependencies as present.
        FabricLoader.getInstance().setup(gameDir, Stream.concat(Stream.of(modId), mod.getAsJsonObject("depends").keySet().stream()).toList());
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Each "main" entrypoint is built with its no-arg constructor and initialized in listed
        // order, all before any "client" entrypoint.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
        // Fires the command registration after every entrypoint has run, so callbacks the
        // initializers registered receive the dispatcher. The other two arguments are null.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
    }

    private void startNeoForge() throws Exception {
        // Sets the game paths and the mod list before any mod class is constructed. A fresh bus
        // stands in as the mod bus.
        FMLPaths.loadAbsolutePaths(gameDir);
        ModList.get().setup(modIds());
        IEventBus modBus = BusBuilder.builder().build();
        List<Class<?>> classes = new ArrayList<>();
        // Walks the directory the host's classes were loaded from and turns each relative .class
        // path into a dotted class name. Passing false to Class.forName loads the class without
        // running its static initializers.
        Path root = Path.of(ExampleHost.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, ExampleHost.class.getClassLoader()));
            }
        }
        // Only classes whose @Mod value equals modId are constructed. This happens before any
        // subscriber is registered.
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) type.getDeclaredConstructor().newInstance();
        }
        // Subscribers of this mod go to the mod bus or the game bus according to their declared
        // bus.
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId)) {
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
            }
        }
        // The two posts come last, so every subscriber registered above receives payload
        // registration and then command registration.
        modBus.post(new RegisterPayloadHandlersEvent());
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    /** Runs the data pack reload listeners over run/world/datapacks/*, as the game does at start and on /reload. */
    private void reloadData() {
        // Pack folders are sorted by name, so listeners see the same order on every run. Plain
        // files in datapacks are skipped.
        List<Path> packs = new ArrayList<>();
        try (Stream<Path> dirs = Files.list(gameDir.resolve("world").resolve("datapacks"))) {
            dirs.filter(Files::isDirectory).sorted().forEach(packs::add);
        } catch (IOException noPacks) {
            // No data pack folder: only the built-in data.
        }
        // Reruns all registered reload listeners over the packs found. An empty list leaves only
        // the built-in data.
        ReloadListenerRegistry.reload(class_3264.field_14190, new class_3300(packs));
    }

    /** Does what one line says and returns what the player would see. */
    public List<String> run(String line) {
        // Records every known Pokémon's scale before the line runs, so scale changes can be
        // reported at the end. Pokémon created by this line are not in the snapshot, so they get
        // no change line.
        Map<Pokemon, Float> before = new LinkedHashMap<>();
        pokemon.keySet().forEach(p -> before.put(p, p.getScaleModifier()));
        List<String> out = new ArrayList<>();
        String[] words = line.trim().split("\\s+");
        try {
            // "console /" and "complete /" lines do not start with "/", so the order of these
            // checks does not matter.
            if (line.startsWith("/")) {
                command(line.substring(1), playerSource);
            } else if (line.startsWith("console /")) {
                command(line.substring("console /".length()), console);
            } else if (line.startsWith("complete /")) {
                // Waits for the suggestions and prints them as one space-separated line, for
                // example "1 2 3 4 5 6 all bulbasaur charmander".
                out.add(String.join(" ", dispatcher.getCompletionSuggestions(line.substring("complete /".length()),
                        playerSource).join().getList()));
            } else {
                action(words, out);
            }
        } catch (RuntimeException e) {
            out.add("error: " + e.getMessage());
        }
        // Output order is console lines, then player messages, then world reports (server first),
        // then scale changes.
        console.output.forEach(l -> out.add("[console] " + l));
        out.addAll(player.messages);
        List<String> reports = Stream.concat(world.reports.stream(), clientWorld.reports.stream()).toList();
        // Only reports whose kind starts with "particle" are merged. For example, three reports
        // "particle dust at a", "particle dust at b" and "particle dust at c" become "3 x particle
        // dust at a". Any other report stays on its own line.
        for (int i = 0; i < reports.size(); ) {
            // A run of particles of one kind is shown as one line: how many, and the first.
            String first = reports.get(i);
            String kind = first.split(" at ")[0];
            int n = 1;
            while (kind.startsWith("particle") && i + n < reports.size() && reports.get(i + n).startsWith(kind + " at ")) {
                n++;
            }
            out.add(n > 1 ? n + " x " + first : first);
            i += n;
        }
        // The buffers are cleared after being read, so the next line starts with none of this
        // line's output.
        console.output.clear();
        player.messages.clear();
        world.reports.clear();
        clientWorld.reports.clear();
        before.forEach((p, old) -> {
            // For example, a slot 1 bulbasaur going from 1.0 to 1.1 prints "bulbasaur (slot 1):
            // scale 1.00 -> 1.10".
            if (p.getScaleModifier() != old) out.add(String.format(Locale.ROOT, "%s: scale %.2f -> %.2f", pokemon.get(p), old, p.getScaleModifier()));
        });
        // Removes each § together with the character after it from every output line.
        out.replaceAll(l -> l.replaceAll("§.", ""));
        return out;
    }

    /**
     * Syntax errors are sent to the source's error output instead of being thrown, so a console
     * typo prints as a "[console] " line rather than "error: ".
     */
    private void command(String input, class_2168 source) {
        try {
            dispatcher.execute(input, source);
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470(e.getMessage()));
        }
    }

    private void action(String[] words, List<String> out) {
        // A one-word line gets "" as its argument.
        String arg = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "give", "wild", "snack", "bobber", "starter", "fossil" -> {
                // The third and fourth words, if present, are parsed as floats and passed to
                // FormData, with defaults 1.0 and 10. A non-number ends in an error line.
                Pokemon p = new Pokemon(UUID.randomUUID(), new Species(arg),
                        new FormData(words.length > 2 ? Float.parseFloat(words[2]) : 1.0f, words.length > 3 ? Float.parseFloat(words[3]) : 10f));
                PokemonEntity entity = new PokemonEntity(world, p);
                // Wild, snack and bobber Pokémon never join the party and are placed at 10, 64,
                // 10. The scale is printed after the event is posted, so it shows what the
                // handlers set.
                if (words[0].equals("wild") || words[0].equals("snack") || words[0].equals("bobber")) {
                    pokemon.put(p, "wild " + arg);
                    entity.method_5814(10, 64, 10);
                    lastWild = entity;
                    switch (words[0]) {
                        case "wild" -> CobblemonEvents.POKEMON_ENTITY_SPAWN.post(new SpawnEvent<>(entity));
                        case "snack" -> CobblemonEvents.POKE_SNACK_SPAWN_POKEMON_POST.post(new PokeSnackSpawnPokemonEvent.Post(entity));
                        default -> CobblemonEvents.BOBBER_SPAWN_POKEMON_POST.post(new BobberSpawnPokemonEvent.Post(entity));
                    }
                    out.add(String.format(Locale.ROOT, "A wild %s appears at scale %.2f", arg, p.getScaleModifier()));
                    return;
                }
                // A refused add surfaces as "error: the party is full".
                if (!PlayerExtensionsKt.party(player).add(p)) throw new IllegalStateException("the party is full");
                // Slots are 1-based: the party's first position gives slot 1, and that entity
                // stands at x = 2.
                int slot = PlayerExtensionsKt.party(player).toGappyList().indexOf(p) + 1;
                entity.method_5814(slot * 2, 64, 0);
                pokemon.put(p, arg + " (slot " + slot + ")");
                // The client copy shares uuid, species, form and store, and starts at the server
                // Pokémon's scale. Both copies are tracked, so run reports a scale change on
                // either one.
                Pokemon copy = new Pokemon(p.getUuid(), p.getSpecies(), p.getForm());
                copy.setStore(p.getStoreUuid(), p.getOwnerUUID());
                copy.setScaleModifier(p.getScaleModifier());
                new PokemonEntity(clientWorld, copy).method_5814(slot * 2, 64, 0);
                CobblemonClient.INSTANCE.getStorage().add(p.getStoreUuid(), copy);
                pokemon.put(copy, arg + " (slot " + slot + ", client copy)");
                // Starter and fossil events are posted after the client copy exists, so their
                // handlers find both copies in place.
                if (words[0].equals("starter")) CobblemonEvents.STARTER_CHOSEN.post(new StarterChosenEvent(player, p));
                if (words[0].equals("fossil")) CobblemonEvents.FOSSIL_REVIVED.post(new FossilRevivedEvent(player, p));
                out.add(String.format(Locale.ROOT, "%s joins the party in slot %d at scale %.2f", arg, slot, p.getScaleModifier()));
            }
            case "use" -> {
                class_1792 item = item(arg);
                // The stack is put in the main hand before the interaction, so the handler sees it
                // and any use lowers the kept count, for example 64 to 63.
                class_1799 stack = inventory.computeIfAbsent(item, i -> new class_1799(i, 64));
                player.method_6122(class_1268.field_5808, stack);
                // The third word is either "wild" or a party slot number. A line without it ends
                // in an error line.
                PokemonEntity target = words[2].equals("wild") ? lastWild : partyPokemon(words[2]).getEntity();
                if (target == null) throw new IllegalArgumentException("no wild Pokémon yet");
                class_1269 result;
                // Fabric goes through the use-entity callback with a null hit result. NeoForge
                // posts the interact event, and an event that no handler cancels counts as
                // field_5811, printed as "pass".
                if (loader.equals("fabric")) {
                    result = UseEntityCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, target, null);
                } else {
                    PlayerInteractEvent.EntityInteract event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, class_1268.field_5808, target));
                    result = event.isCanceled() ? event.getCancellationResult() : class_1269.field_5811;
                }
                out.add("use " + arg + ": " + Map.of(class_1269.field_5812, "success", class_1269.field_5811, "pass", class_1269.field_5814, "fail").get(result)
                        + ", " + stack.method_7947() + " left");
            }
            // A cancelled shoulder-mount event is the only case reported as refused.
            case "shoulder" -> out.add(CobblemonEvents.SHOULDER_MOUNT.post(new ShoulderMountEvent(player, partyPokemon(arg))).isCanceled()
                    ? "The shoulder mount was cancelled" : "The Pokémon sits on your shoulder");
            case "ride" -> out.add(CobblemonEvents.RIDE_EVENT_PRE.post(new RidePokemonEvent.Pre(player, partyPokemon(arg).getEntity())).isCanceled()
                    ? "The ride was cancelled" : "You ride the Pokémon");
            case "tooltip" -> {
                class_1792 item = item(arg);
                // The item's own name comes first, then whatever lines the item appends to the
                // list.
                List<class_2561> lines = new ArrayList<>(List.of(class_2561.method_43471(item.method_7876())));
                item.method_7851(new class_1799(item), class_1792.class_9635.field_51353, lines, class_1836.field_41070);
                lines.forEach(t -> out.add(t.getString()));
            }
            // Lists every registered tab, not only the mod's. Each tab prints its name and icon
            // item, then its items indented by two spaces.
            case "tab" -> class_7923.field_44687.method_10220().forEach(tab -> {
                out.add(tab.method_7737().getString() + " (icon: " + class_2561.method_43471(tab.method_7747().method_7909().method_7876()).getString() + ")");
                tab.method_47313().forEach(s -> out.add("  " + class_2561.method_43471(s.method_7909().method_7876()).getString()));
            });
            default -> out.add("Unknown line; see the README for the lines the host takes");
        }
    }

    private class_1792 item(String name) {
        // Looks only in the mod's own namespace, so "use" and "tooltip" take bare item names.
        class_1792 item = class_7923.field_41178.method_10223(class_2960.method_60655(modId, name));
        if (item == null) throw new IllegalArgumentException("no item " + name);
        return item;
    }

    private Pokemon partyPokemon(String slot) {
        // The slot word is 1-based. A non-number ends in an error line, and an empty slot throws.
        Pokemon p = PlayerExtensionsKt.party(player).get(Integer.parseInt(slot) - 1);
        if (p == null) throw new IllegalArgumentException("no Pokémon in slot " + slot);
        return p;
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("usage: ExampleHost fabric|neoforge");
            System.exit(2);
        }
        // The game folder is "run" under the working directory.
        ExampleHost host = start(args[0], Path.of("run"));
        System.out.println("Loaded on " + args[0] + ". Type a line (see the README); end with Ctrl-D.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Blank lines are skipped, and the loop ends at end of input.
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) host.run(line).forEach(System.out::println);
        }
    }
}
