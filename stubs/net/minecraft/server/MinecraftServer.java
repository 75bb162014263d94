package net.minecraft.server;

import net.minecraft.server.players.PlayerList;

/** Stand-in for Minecraft. */
public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();

    public PlayerList getPlayerList() {
        return playerList;
    }
}
