package net.minecraft.server.players;

import java.util.LinkedHashMap;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

/** Stand-in for Minecraft. */
public class PlayerList extends LinkedHashMap<UUID, ServerPlayer> {
    public ServerPlayer getPlayer(UUID uuid) {
        return get(uuid);
    }
}
