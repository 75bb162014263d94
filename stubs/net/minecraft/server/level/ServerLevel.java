package net.minecraft.server.level;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;

/** Stand-in for Minecraft. */
public record ServerLevel(String dimension, GameRules gameRules) implements Level {
    public GameRules getGameRules() {
        return gameRules;
    }
}
