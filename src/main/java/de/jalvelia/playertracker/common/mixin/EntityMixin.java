/*
 * Shadows the entity's level accessor so mixins extending this one can read the entity's level.
 */
package de.jalvelia.playertracker.common.mixin;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(Entity.class)
public abstract class EntityMixin {
    @Shadow
    public abstract Level level();
}
