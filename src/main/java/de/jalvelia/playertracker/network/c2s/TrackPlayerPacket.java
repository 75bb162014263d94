/*
 * A client-to-server payload that names the player to track by its game profile.
 */
package de.jalvelia.playertracker.network.c2s;

import com.mojang.authlib.GameProfile;

import de.jalvelia.playertracker.PlayerTracker;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

import org.jetbrains.annotations.NotNull;

public record TrackPlayerPacket(GameProfile player) implements CustomPacketPayload {
    public static final Identifier IDENTIFIER = PlayerTracker.id("track_player");
    public static final CustomPacketPayload.Type<TrackPlayerPacket> TYPE = new CustomPacketPayload.Type<>(IDENTIFIER);
    /**
     * Adapts the game profile codec: decoding wraps the profile in the record, and encoding reads
     * it back out.
     */
    public static final StreamCodec<ByteBuf, TrackPlayerPacket> CODEC = ByteBufCodecs.GAME_PROFILE.map(TrackPlayerPacket::new, TrackPlayerPacket::player);

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public GameProfile getPlayer() {
        return player;
    }
}
