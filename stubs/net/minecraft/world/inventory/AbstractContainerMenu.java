package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft. */
public class AbstractContainerMenu {
    public ItemStack carried = ItemStack.EMPTY;

    public ItemStack getCarried() {
        return carried;
    }
}
