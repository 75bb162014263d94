/*
 * The dimension is a plain string here; Minecraft uses a ResourceKey.
 */
package net.minecraft.core;

/** Stand-in for Minecraft. */
public record GlobalPos(String dimension, BlockPos pos) {
    public static GlobalPos of(String dimension, BlockPos pos) {
        return new GlobalPos(dimension, pos);
    }
}
