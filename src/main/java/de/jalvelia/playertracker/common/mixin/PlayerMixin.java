/*
 * Mixin onto Player whose @Shadow members refer to Player's own open-menu field, inventory getter
 * and addItem method; their declarations stay abstract because Mixin binds them to those members
 * when it applies the class.
 */
package de.jalvelia.playertracker.common.mixin;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

/**
 * Extends LivingEntityMixin so ServerPlayerMixin also reaches the inventory, the open menu and addItem.
 */
@Mixin(Player.class)
public abstract class PlayerMixin extends LivingEntityMixin {
    @Shadow
    public AbstractContainerMenu containerMenu;

    @Shadow
    public abstract Inventory getInventory();

    @Shadow
    public abstract boolean addItem(ItemStack itemStack);
}
