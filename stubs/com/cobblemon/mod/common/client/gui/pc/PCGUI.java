// Stand-in for Cobblemon's PCGUI: the PC screen, with its stat tab index and the Pokémon it previews.
package com.cobblemon.mod.common.client.gui.pc;

import com.cobblemon.mod.common.pokemon.Pokemon;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class PCGUI extends class_437 {
    private int currentStatIndex;
    private Pokemon previewPokemon;

    public PCGUI() {
        super(class_2561.method_43470("PC"));
    }

    public Pokemon getPreviewPokemon$common() {
        return previewPokemon;
    }
}
