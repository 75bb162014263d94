package net.minecraft.world.item.component;

import net.minecraft.nbt.CompoundTag;

/** Stand-in for Minecraft. */
public record CustomData(CompoundTag tag) {
    /**
     * Keeps the given tag itself; Minecraft's of stores a copy.
     */
    public static CustomData of(CompoundTag tag) {
        return new CustomData(tag);
    }

    public boolean contains(String key) {
        return tag.containsKey(key);
    }
}
