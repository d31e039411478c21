/*
 * Item that resizes an owned Pokémon by changing its scale modifier. handleEntityInteract is
 * static and reads the behaviour from whatever ScaleCatalystItem is in the given hand, so an
 * entity-interaction hook can call it without holding the item instance. It checks the item and
 * the Pokémon, stops early on the client side, and checks ownership. Next it picks bounds from a
 * species override or the config, then computes and clamps the new modifier. Finally it stores the
 * modifier, refreshes the entity, sends a packet, plays a sound, messages the player and uses up
 * one item.
 */
package net.valvatia.cobblemon.scale.common.item;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.List;

import net.valvatia.cobblemon.scale.common.CobbleScaleCore;
import net.valvatia.cobblemon.scale.common.config.ScaleConfig;
import net.valvatia.cobblemon.scale.common.config.ScaleConfigManager;
import net.valvatia.cobblemon.scale.common.data.SpeciesScaleOverride;
import net.valvatia.cobblemon.scale.common.data.SpeciesScaleRegistry;
import net.valvatia.cobblemon.scale.common.network.ClientboundPokemonScalePacket;
import net.valvatia.cobblemon.scale.common.sound.ModScaleSounds;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3419;

/**
 * Interactive item used to alter the scale of owned Pokémon.
 * <p>
 * Updates the scale modifier of the targeted Pokémon, requires ownership,
 * clamps the result to species or config bounds, and syncs the new scale to the player.
 * </p>
 */
public class ScaleCatalystItem extends class_1792 {

    /**
     * Identifier of the scale transition sound.
     */
    public static final class_2960 SOUND_SCALE_TRANSITION =
            class_2960.method_60655("cobblemon_scale_variants", "scale_transition");

    /** Operational model designating this catalyst's distinct delta behaviors. */
    private final ScaleCatalystType catalystType;

    /**
     * catalystType is fixed per item instance and is read directly by handleEntityInteract through
     * the pattern variable.
     */
    public ScaleCatalystItem(class_1792.class_1793 properties, ScaleCatalystType catalystType) {
        super(properties);
        this.catalystType = catalystType;
    }

    /**
     * Assembles mechanical tooltip details describing usage instructions and sizing behaviors.
     */
    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltipComponents, class_1836 tooltipFlag) {
        // Both keys are built by appending .lore and .effect to the string from method_7876, so
        // each of the five items needs its own pair of translations. The component with no key
        // separates them from the shared usage line.
        tooltipComponents.add(class_2561.method_43471(this.method_7876() + ".lore").method_27695(class_124.field_1080, class_124.field_1056));
        tooltipComponents.add(class_2561.method_43471(this.method_7876() + ".effect"));
        tooltipComponents.add(class_2561.method_43473());
        tooltipComponents.add(class_2561.method_43471("item.cobblemon_scale_variants.catalyst.usage"));

        super.method_7851(stack, context, tooltipComponents, tooltipFlag);
    }

    /**
     * Returns the sizing operation this catalyst is programmed to execute.
     *
     * @return the scale catalyst behavior type
     */
    public ScaleCatalystType getCatalystType() {
        return this.catalystType;
    }

    /**
     * Applies a held catalyst to the targeted Pokémon entity.
     * <p>
     * Validates the Pokémon, owner identity and configured bounds, then updates the scale,
     * sends the scale packet, plays the transition sound and consumes the item.
     * </p>
     *
     * @param player the player executing the action
     * @param level the environment context
     * @param hand targeting hand slot
     * @param target target Pokémon entity
     * @return the interaction result
     */
    public static class_1269 handleEntityInteract(class_1657 player, class_1937 level, class_1268 hand, PokemonEntity target) {
        class_1799 heldStack = player.method_5998(hand);

        // Any other held item ends the interaction with field_5811 and nothing else happens; the
        // pattern variable supplies the catalyst for every later step.
        if (!(heldStack.method_7909() instanceof ScaleCatalystItem catalyst)) {
            return class_1269.field_5811;
        }

        Pokemon pokemon = target.getPokemon();
        // An entity with no Pokémon attached gets the same result as a wrong item.
        if (pokemon == null) {
            return class_1269.field_5811;
        }

        // When method_8608 holds, the method returns field_5812 before any ownership check or
        // change, so everything below runs only in the other case.
        if (level.method_8608()) {
            return class_1269.field_5812;
        }

        // A Pokémon with no owner UUID fails here, as does one owned by another player. They get
        // the not_owner message and the item is kept.
        if (pokemon.getOwnerUUID() == null || !pokemon.getOwnerUUID().equals(player.method_5667())) {
            player.method_7353(class_2561.method_43471("message.cobblemon_scale_variants.not_owner"), true);
            return class_1269.field_5814;
        }

        ScaleConfig config = ScaleConfigManager.getConfig();
        SpeciesScaleOverride override = SpeciesScaleRegistry.getOverride(pokemon.getSpecies());

        // A species override supplies both bounds; otherwise both come from the config, so min and
        // max never come from different sources.
        float minBound = override != null ? override.minScale() : config.minScaleModifier();
        float maxBound = override != null ? override.maxScale() : config.maxScaleModifier();

        float currentScale = pokemon.getScaleModifier();
        float targetScale;

        // Incremental types add their signed step, e.g. MACRO on 1.25 targets 1.35. PYGMY and
        // TITAN jump straight to the bound chosen above. Every other type, here only STABILIZER,
        // targets 1.0.
        if (catalyst.catalystType.isIncremental()) {
            targetScale = currentScale + catalyst.catalystType.getDeltaOrAbsoluteValue();
        } else if (catalyst.catalystType == ScaleCatalystType.PYGMY) {
            targetScale = minBound;
        } else if (catalyst.catalystType == ScaleCatalystType.TITAN) {
            targetScale = maxBound;
        } else {
            targetScale = 1.0f;
        }

        // MACRO and MICRO are refused only when the current value is already at or past the bound
        // in their direction. A step that overshoots is still allowed and clamped below: MACRO at
        // 1.95 with max 2.0 targets 2.05 and lands on 2.0.
        if (catalyst.catalystType == ScaleCatalystType.MACRO && currentScale >= maxBound) {
            player.method_7353(class_2561.method_43469("message.cobblemon_scale_variants.max_limit", pokemon.getSpecies().getName()), true);
            return class_1269.field_5814;
        }

        if (catalyst.catalystType == ScaleCatalystType.MICRO && currentScale <= minBound) {
            player.method_7353(class_2561.method_43469("message.cobblemon_scale_variants.min_limit", pokemon.getSpecies().getName()), true);
            return class_1269.field_5814;
        }

        // Clamp to the species override or configured bounds
        float finalScale = Math.max(minBound, Math.min(maxBound, targetScale));

        // Keep the effective size (base scale * modifier) above the configured absolute minimum
        float baseScale = pokemon.getForm().getBaseScale();
        // Example: base 0.5, absolute minimum 0.3 and clamped modifier 0.4 give size 0.2, so the
        // modifier becomes 0.3 / 0.5 = 0.6, capped at maxBound. Base scales at or below 0.001 skip
        // this so the division never uses a near-zero divisor.
        if (baseScale > 0.001f && (baseScale * finalScale) < config.minAbsoluteScale()) {
            finalScale = Math.min(maxBound, config.minAbsoluteScale() / baseScale);
        }

        // The value stored after both clamps is the same one sent in the packet, used for pitch
        // and shown in the message.
        pokemon.setScaleModifier(finalScale);
        target.method_18382();

        // Sync the new scale to the interacting player
        if (player instanceof class_3222 serverPlayer) {
            // If the player is not a class_3222, no packet is sent, but the scale has already been
            // changed.
            CobbleScaleCore.getPlatform().sendToPlayer(serverPlayer, new ClientboundPokemonScalePacket(
                    () -> pokemon,
                    finalScale,
                    true
            ));
        }

        // Pitch rises as the Pokémon gets smaller
        float pitch = (float) (1.0 / Math.sqrt(finalScale));
        // Tracing the pitch: finalScale 0.25 gives 2.0, 1.0 gives 1.0 and 2.0 gives about 0.71.
        // The sound plays at the target's position with volume 1.5.
        level.method_43128(
                null,
                target.method_23317(),
                target.method_23318(),
                target.method_23321(),
                ModScaleSounds.SCALE_TRANSITION.get(),
                class_3419.field_15248,
                1.5f,
                pitch
        );

        // The scale is shown with two decimals, e.g. 0.60 or 1.35.
        player.method_7353(class_2561.method_43469("message.cobblemon_scale_variants.success_resize",
                pokemon.getSpecies().getName(),
                String.format("%.2f", finalScale)), true);

        // This runs only after every refusal path has returned, so a refused use never costs an
        // item.
        if (!player.method_7337()) {
            heldStack.method_7934(1);
        }

        return class_1269.field_5812;
    }
}
