package net.minecraft.world.level.gamerules;

import java.util.HashMap;

import net.minecraft.resources.Identifier;

/** Stand-in for Minecraft: the values set by name, as /gamerule does. */
public class GameRules extends HashMap<Identifier, Object> {
    public <T> T get(GameRule<T> rule) {
        return (T) getOrDefault(rule.id(), rule.defaultValue());
    }
}
