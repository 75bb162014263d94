package net.minecraft.world.item.component;

import java.util.Optional;

import net.minecraft.core.GlobalPos;

/** Stand-in for Minecraft. */
public record LodestoneTracker(Optional<GlobalPos> target, boolean tracked) {
}
