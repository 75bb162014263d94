package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/** Stand-in for Fabric API. */
public class PayloadTypeRegistry {
    static final Map<CustomPacketPayload.Type<?>, StreamCodec<ByteBuf, ?>> SERVERBOUND_PLAY = new HashMap<>();

    public static PayloadTypeRegistry serverboundPlay() {
        return new PayloadTypeRegistry();
    }

    public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<ByteBuf, T> codec) {
        // Overwrites a repeated type here; Fabric API throws instead.
        SERVERBOUND_PLAY.put(type, codec);
    }
}
