package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft. */
public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    public AbstractContainerMenu containerMenu = new AbstractContainerMenu();

    public Inventory getInventory() {
        return inventory;
    }

    /**
     * Always appends a new slot; Minecraft merges stacks and can fail when full.
     */
    public boolean addItem(ItemStack itemStack) {
        return inventory.items.add(itemStack);
    }
}
