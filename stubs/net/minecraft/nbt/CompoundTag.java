package net.minecraft.nbt;

import java.util.HashMap;

/** Stand-in for Minecraft. */
public class CompoundTag extends HashMap<String, Object> {
    public void putBoolean(String key, boolean value) {
        // Stores a Boolean here; Minecraft stores a byte, 1 or 0.
        put(key, value);
    }
}
