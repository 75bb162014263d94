package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/** Stand-in for Fabric API. */
public class ServerPlayNetworking {
    private static final Map<CustomPacketPayload.Type<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        // Replaces any earlier handler and returns nothing; Fabric API keeps the first handler and
        // returns false.
        RECEIVERS.put(type, handler);
    }

    /** The game hands in a payload's bytes from a player's connection. */
    public static <T extends CustomPacketPayload> void receive(ServerPlayer player, Identifier id, ByteBuf bytes) {
        CustomPacketPayload.Type<T> type = new CustomPacketPayload.Type<>(id);
        ((PlayPayloadHandler<T>) RECEIVERS.get(type)).receive((T) PayloadTypeRegistry.SERVERBOUND_PLAY.get(type).decode(bytes), new Context(player, player.server));
    }

    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }

    public record Context(ServerPlayer player, MinecraftServer server) {
    }
}
