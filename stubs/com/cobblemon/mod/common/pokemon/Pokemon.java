// Stand-in for Cobblemon's Pokemon: one Pokémon, its size multiplier, its owner, the store that
// holds it and the entity it is out as.
package com.cobblemon.mod.common.pokemon;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;

import java.util.UUID;

public class Pokemon {
    private final UUID uuid;
    private final Species species;
    private final FormData form;
    private float scaleModifier = 1.0f;
    private UUID ownerUUID;
    private UUID storeUuid;
    private PokemonEntity entity;

    public Pokemon(UUID uuid, Species species, FormData form) {
        this.uuid = uuid;
        this.species = species;
        this.form = form;
    }

    public UUID getUuid() {
        return uuid;
    }

    public Species getSpecies() {
        return species;
    }

    public FormData getForm() {
        return form;
    }

    public float getScaleModifier() {
        return scaleModifier;
    }

    public void setScaleModifier(float scaleModifier) {
        this.scaleModifier = scaleModifier;
    }

    public UUID getOwnerUUID() {
        return ownerUUID;
    }

    public UUID getStoreUuid() {
        return storeUuid;
    }

    /** Set by the store that takes the Pokémon in. */
    public void setStore(UUID storeUuid, UUID ownerUUID) {
        this.storeUuid = storeUuid;
        this.ownerUUID = ownerUUID;
    }

    public PokemonEntity getEntity() {
        return entity;
    }

    public void setEntity(PokemonEntity entity) {
        this.entity = entity;
    }
}
