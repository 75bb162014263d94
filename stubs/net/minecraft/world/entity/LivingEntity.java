package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft. */
public abstract class LivingEntity extends Entity {
    public ItemStack offhand = ItemStack.EMPTY;

    /**
     * Ignores the slot and always returns the offhand; Minecraft returns the named slot's item.
     */
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return offhand;
    }
}
