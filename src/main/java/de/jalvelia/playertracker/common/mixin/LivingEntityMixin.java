/*
 * Shadows the living entity's per-slot equipment getter so mixins extending this one can read
 * items such as the offhand stack.
 */
package de.jalvelia.playertracker.common.mixin;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin extends EntityMixin {
    @Shadow
    public abstract ItemStack getItemBySlot(EquipmentSlot slot);
}
