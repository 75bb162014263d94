package net.minecraft.world.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/** Stand-in for Minecraft. */
public class CompassItem extends Item {
    /**
     * Does nothing here; Minecraft updates the lodestone tracker.
     */
    @Override
    public void inventoryTick(ItemStack itemStack, Level level, Entity entity, int slot, boolean selected) {
    }
}
