/*
 * Creates and recognizes player trackers, which are plain compasses marked by an entry under the
 * mod id in their custom data.
 */
package de.jalvelia.playertracker;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;

public class Utils {
    // A player tracker is a compass whose custom data holds the mod id.
    public static boolean isPlayerTracker(ItemStack itemStack) {
        CustomData customData = itemStack.get(DataComponents.CUSTOM_DATA);
        // Only the key's presence counts, not its value, so a tag holding false under it still
        // passes; a stack without custom data returns false.
        return itemStack.getItem() == Items.COMPASS && customData != null && customData.contains(PlayerTracker.MOD_ID);
    }

    public static ItemStack createPlayerTracker(Level level) {
        CompoundTag tag = new CompoundTag();
        // Sets the key isPlayerTracker tests for, on a fresh tag for each new stack.
        tag.putBoolean(PlayerTracker.MOD_ID, true);
        ItemStack playerTracker = new ItemStack(Items.COMPASS, 1);
        playerTracker.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
        return playerTracker;
    }
}
