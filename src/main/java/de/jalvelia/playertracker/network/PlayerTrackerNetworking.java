package de.jalvelia.playertracker.network;

import de.jalvelia.playertracker.network.c2s.TrackPlayerPacket;
import de.jalvelia.playertracker.server.extension.ServerPlayerExtension;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

public class PlayerTrackerNetworking {
    public static void init() {
        // Only registered serverbound, so this payload can be received by the server but not sent
        // to clients.
        PayloadTypeRegistry.serverboundPlay().register(TrackPlayerPacket.TYPE, TrackPlayerPacket.CODEC);
        // The sender tracks the named player; an offline one is null, so the sender tracks nobody.
        ServerPlayNetworking.registerGlobalReceiver(TrackPlayerPacket.TYPE, (payload, context) -> ((ServerPlayerExtension) context.player())
                .playertracker$setTrackedPlayer(context.server().getPlayerList().getPlayer(payload.getPlayer().id())));
    }
}
