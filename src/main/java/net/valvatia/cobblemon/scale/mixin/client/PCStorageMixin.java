/*
 * Adds a fourth stat tab to Cobblemon's PC screen that shows a scale badge for the previewed
 * Pokémon. Two constant patches widen the tab cycle from three entries to four, one for scrolling
 * and one for the click handler. A render hook then draws the badge at the end of each frame, but
 * only while the shadowed tab index is 3.
 */
package net.valvatia.cobblemon.scale.mixin.client;

import com.cobblemon.mod.common.client.gui.pc.PCGUI;
import com.cobblemon.mod.common.pokemon.Pokemon;

import net.valvatia.cobblemon.scale.common.render.ScaleBadgeRenderer;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PCGUI.class)
public abstract class PCStorageMixin extends class_437 {

    @Shadow(remap = false) private int currentStatIndex;

    protected PCStorageMixin() {
        // Mixin merges this class into the target screen, so this constructor never runs and the
        // null title has no effect.
        super(null);
    }

    // Stat tabs cycle over four entries instead of three; the extra one is the scale tab.
    @ModifyConstant(method = "mouseScrolled", constant = @Constant(intValue = 3), require = 0)
    private int csv$modifyScrollModulus(int original) {
        return 4;
    }

    /**
     * With require = 0 a missing target does not stop loading; clicking would then keep wrapping
     * at three while scrolling reaches four.
     */
    @ModifyConstant(method = "init$lambda$11", constant = @Constant(intValue = 3), remap = false, require = 0)
    private static int csv$modifyClickModulus(int original) {
        return 4;
    }

    @Inject(method = "render", at = @At("TAIL"))
    private void csv$renderScaleTab(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        // Indices 0 to 2 are the existing stat tabs, so 3 is the only value that shows the scale
        // tab.
        if (this.currentStatIndex != 3) return;

        PCGUI pcgui = (PCGUI) (Object) this;
        Pokemon previewPokemon = pcgui.getPreviewPokemon$common();
        if (previewPokemon != null) {
            // Top-left corner of the centered PC screen background
            int originX = (pcgui.field_22789 - 349) / 2;
            // Integer division rounds down: a 480 by 270 screen gives an origin of (65, 32).
            int originY = (pcgui.field_22790 - 205) / 2;
            ScaleBadgeRenderer.renderScaleTab(context, previewPokemon, originX, originY);
        }
    }
}
