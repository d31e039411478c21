/*
 * Checks, without a running game, the text the scale tab and badge draw, the tier edges of
 * ScaleCategory, how CobbleScaleAPI answers through whichever SizingAlgorithm is active, the voice
 * pitch curve, and that every algorithm's rolls stay in bounds. The active algorithm is static and
 * shared, so each test that depends on it sets it first rather than relying on test order.
 */
package net.valvatia.cobblemon.scale;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cobblemon.mod.common.pokemon.FormData;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.pokemon.Species;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_332;
import net.valvatia.cobblemon.scale.api.CobbleScaleAPI;
import net.valvatia.cobblemon.scale.api.ScaleCategory;
import net.valvatia.cobblemon.scale.api.SizingAlgorithm;
import net.valvatia.cobblemon.scale.common.math.GaussianScaleProvider;
import net.valvatia.cobblemon.scale.common.math.Gen9ScaleProvider;
import net.valvatia.cobblemon.scale.common.math.UniformScaleProvider;
import net.valvatia.cobblemon.scale.common.render.ScaleBadgeRenderer;

import org.junit.jupiter.api.Test;

/** The PC scale tab and badge, the public API, and the sizing rules that the rest depends on. */
class RulesTest {
    static Pokemon pokemon(float scale) {
        Pokemon pokemon = new Pokemon(UUID.randomUUID(), new Species("eevee"), new FormData(1.0f, 3f));
        pokemon.setScaleModifier(scale);
        return pokemon;
    }

    @Test
    void scaleTabAndBadgeDrawTheTierAndRows() {
        // Set here because another test may have left Gen9 or uniform active.
        CobbleScaleAPI.setActiveAlgorithm(new GaussianScaleProvider());
        // The draw context records each string as "text @ x,y #colour", which is what the
        // assertions compare.
        class_332 context = new class_332();
        ScaleBadgeRenderer.renderScaleTab(context, pokemon(1.2f), 0, 0);
        // With the tab at 0,0, labels sit at x 13 and values at x 57, one row every 10 pixels from
        // y 139 to 189; Height is 3 × 1.2 = 3.6, shown as 0.36m, and Variance is 1.2 − 1, shown as
        // +20%.
        assertEquals(List.of("Scale @ 32,129 #FFFFFF", "Tier @ 13,139 #FFFFFF", "Large @ 57,139 #FB923C", "Scale @ 13,149 #FFFFFF",
                "1.20x @ 57,149 #FFFFFF", "Height @ 13,159 #FFFFFF", "0.36m @ 57,159 #FFFFFF", "Variance @ 13,169 #FFFFFF",
                "+20% @ 59,169 #FFAA00", "Min @ 13,179 #FFFFFF", "0.50x @ 57,179 #FFFFFF", "Max @ 13,189 #FFFFFF", "2.00x @ 57,189 #FFFFFF"), context.drawn);

        context.drawn.clear();
        ScaleBadgeRenderer.renderScaleBadge(context, pokemon(0.9f), 5, 6);
        assertEquals(List.of("Compact @ 5,6 #A3E635"), context.drawn);
    }

    @Test
    void categoriesAtTheTierEdges() {
        // 0.58 is still the lowest tier, while 0.585 falls between two ranges and is rounded up to
        // XXS; likewise 1.05 is still M and 1.055 is already L.
        assertEquals(ScaleCategory.XXXS, ScaleCategory.fromScale(0.58f));
        assertEquals(ScaleCategory.XXS, ScaleCategory.fromScale(0.585f), "between two ranges goes up");
        assertEquals(ScaleCategory.M, ScaleCategory.fromScale(1.05f));
        assertEquals(ScaleCategory.L, ScaleCategory.fromScale(1.055f));
        assertEquals(ScaleCategory.XXXL, ScaleCategory.fromScale(1.66f));
        // Bytes outside 0 to 255 still map: −4 gives the lowest tier and 300 the highest.
        assertEquals(ScaleCategory.XXXS, ScaleCategory.fromDiscreteByte(-4));
        assertEquals(ScaleCategory.XXS, ScaleCategory.fromDiscreteByte(24));
        assertEquals(ScaleCategory.XS, ScaleCategory.fromDiscreteByte(25));
        assertEquals(ScaleCategory.XXXL, ScaleCategory.fromDiscreteByte(300));
    }

    @Test
    void theApiAsksTheActiveAlgorithm() {
        CobbleScaleAPI.setActiveAlgorithm(new Gen9ScaleProvider());
        // (1.25 − 0.5) / 1.5 × 255 = 127.5, which becomes byte 128 and so M; 0.5 gives byte 0.
        assertEquals(ScaleCategory.M, CobbleScaleAPI.getScaleCategory(pokemon(1.25f)), "gen9 maps 1.25 of 0.5-2.0 to byte 128");
        assertEquals(ScaleCategory.XXXS, CobbleScaleAPI.getScaleCategory(pokemon(0.5f)));
        CobbleScaleAPI.setActiveAlgorithm(new UniformScaleProvider());
        assertEquals(ScaleCategory.L, CobbleScaleAPI.getScaleCategory(pokemon(1.1f)));
        assertEquals(ScaleCategory.M, CobbleScaleAPI.getScaleCategory(null));

        // The expected pitches fit 1 / √scale: 1.5625 has root 1.25, so 0.8, while 0.25 and 4.0
        // would give 2.0 and 0.5 and are clamped; scale 0 gives 1.0 rather than dividing by zero.
        assertEquals(1.0f, CobbleScaleAPI.calculateVoicePitch(1.0f));
        assertEquals(0.8f, CobbleScaleAPI.calculateVoicePitch(1.5625f), 1e-6f);
        assertEquals(1.45f, CobbleScaleAPI.calculateVoicePitch(0.25f), "clamped above");
        assertEquals(0.55f, CobbleScaleAPI.calculateVoicePitch(4.0f), "clamped below");
        assertEquals(1.0f, CobbleScaleAPI.calculateVoicePitch(0f));
    }

    @Test
    void algorithmsStayWithinTheirBounds() {
        for (SizingAlgorithm algorithm : List.of(new GaussianScaleProvider(0.5f, 2.0f, 1.0f, 0.5f), new Gen9ScaleProvider(), new UniformScaleProvider(0.5f, 2.0f))) {
            for (int i = 0; i < 2000; i++) {
                float scale = algorithm.calculateScale();
                assertTrue(scale >= 0.5f && scale <= 2.0f, algorithm.getAlgorithmId() + " " + scale);
                scale = algorithm.calculateScale(0.9f, 1.1f);
                assertTrue(scale >= 0.9f && scale <= 1.1f, algorithm.getAlgorithmId() + " custom " + scale);
            }
        }
        // Equal bounds must return that exact value, with no random spread.
        assertEquals(1.3f, new GaussianScaleProvider().calculateScale(1.3f, 1.3f));
    }
}
