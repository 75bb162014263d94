package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/** Stand-in for Minecraft. */
public abstract class Entity {
    public Level level;
    public BlockPos position;
    protected UUID uuid;

    public Level level() {
        return level;
    }

    public UUID getUUID() {
        return uuid;
    }

    /**
     * Just y minus one; Minecraft's getOnPos also considers supporting blocks.
     */
    public BlockPos getOnPos() {
        return new BlockPos(position.x(), position.y() - 1, position.z());
    }
}
