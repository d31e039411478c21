package net.valvatia.cobblemon.scale.common.render;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;

import net.minecraft.class_1937;
import net.minecraft.class_2394;
import net.minecraft.class_2398;

/**
 * Helper for spawning particle effects during scale transitions.
 *
 * <p>Provides visual feedback for Pokemon size changes by spawning particles
 * in a radial pattern around the entity when scale modifications occur.</p>
 */
public final class ScaleParticleHelper {
    
    private ScaleParticleHelper() {
    }
    
    /**
     * Spawns a ring of particles around a Pokemon entity during scale transformation.
     *
     * <p>Emits particles in a radial pattern at the entity's center point to provide
     * visual feedback for scale changes. The particles travel outward when the Pokemon
     * scales larger, or inward when it scales smaller.</p>
     *
     * @param entity The Pokemon entity being scaled
     * @param targetScale The target scale modifier (1.0 is no scaling)
     */
    public static void spawnScaleTransformationRing(PokemonEntity entity, float targetScale) {
        if (entity == null) {
            return;
        }
        
        class_1937 level = entity.method_37908();
        if (!level.method_8608()) {
            return;
        }
        
        // Calculate particle spawn position at entity center
        double centerX = entity.method_23317();
        double centerY = entity.method_23318() + entity.method_17682() * 0.5;
        double centerZ = entity.method_23321();
        
        // Determine spawn radius based on Pokemon width
        double radius = Math.max(0.4, entity.method_17681() * 0.7);
        
        // Select particle type based on scale direction (larger or smaller)
        class_2394 particleType = targetScale > 1.0f ? class_2398.field_11211 : class_2398.field_11214;
        
        // Spawn a ring of particles around the entity
        int particleCount = 20;
        for (int i = 0; i < particleCount; i++) {
            double angle = (Math.PI * 2 * i) / particleCount;
            double offsetX = Math.cos(angle) * radius;
            double offsetZ = Math.sin(angle) * radius;
            
            // Calculate particle velocity based on scale direction
            double motionX = targetScale > 1.0f ? offsetX * 0.1 : -offsetX * 0.05;
            double motionY = 0.05;
            double motionZ = targetScale > 1.0f ? offsetZ * 0.1 : -offsetZ * 0.05;
            
            level.method_8406(particleType,
                    centerX + offsetX,
                    centerY,
                    centerZ + offsetZ,
                    motionX,
                    motionY,
                    motionZ);
        }
    }
}
