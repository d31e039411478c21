// Stand-in for Cobblemon's CobblemonEvents: the events the mod subscribes to, posted by the host.
package com.cobblemon.mod.common.api.events;

import com.cobblemon.mod.common.api.events.cooking.PokeSnackSpawnPokemonEvent;
import com.cobblemon.mod.common.api.events.entity.SpawnEvent;
import com.cobblemon.mod.common.api.events.fishing.BobberSpawnPokemonEvent;
import com.cobblemon.mod.common.api.events.pokemon.FossilRevivedEvent;
import com.cobblemon.mod.common.api.events.pokemon.RidePokemonEvent;
import com.cobblemon.mod.common.api.events.pokemon.ShoulderMountEvent;
import com.cobblemon.mod.common.api.events.starter.StarterChosenEvent;
import com.cobblemon.mod.common.api.reactive.EventObservable;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;

/**
 * This stub declares only seven of the events that Cobblemon's CobblemonEvents offers.
 */
public final class CobblemonEvents {
    public static final EventObservable<SpawnEvent<PokemonEntity>> POKEMON_ENTITY_SPAWN = new EventObservable<>();
    public static final EventObservable<PokeSnackSpawnPokemonEvent.Post> POKE_SNACK_SPAWN_POKEMON_POST = new EventObservable<>();
    public static final EventObservable<BobberSpawnPokemonEvent.Post> BOBBER_SPAWN_POKEMON_POST = new EventObservable<>();
    public static final EventObservable<StarterChosenEvent> STARTER_CHOSEN = new EventObservable<>();
    public static final EventObservable<FossilRevivedEvent> FOSSIL_REVIVED = new EventObservable<>();
    public static final EventObservable<ShoulderMountEvent> SHOULDER_MOUNT = new EventObservable<>();
    public static final EventObservable<RidePokemonEvent.Pre> RIDE_EVENT_PRE = new EventObservable<>();

    private CobblemonEvents() {}
}
