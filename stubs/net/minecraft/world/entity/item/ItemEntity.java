package net.minecraft.world.entity.item;

import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft. */
public record ItemEntity(ItemStack itemStack) {
}
