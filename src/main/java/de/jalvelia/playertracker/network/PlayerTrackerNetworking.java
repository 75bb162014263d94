package de.jalvelia.playertracker.network;

import de.jalvelia.playertracker.network.c2s.TrackPlayerPacket;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

public class PlayerTrackerNetworking {
    public static void init() {
        // Only registered serverbound, so this payload can be received by the server but not sent
        // to clients.
        PayloadTypeRegistry.serverboundPlay().register(TrackPlayerPacket.TYPE, TrackPlayerPacket.CODEC);
    }
}
