package net.minecraft.network.codec;

import com.mojang.authlib.GameProfile;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** Stand-in for Minecraft's ByteBufCodecs: a game profile as its UUID, then its name in UTF-8 to the end. */
public class ByteBufCodecs {
    public static final StreamCodec<ByteBuf, GameProfile> GAME_PROFILE = new StreamCodec<>() {
        public GameProfile decode(ByteBuf buffer) {
            return new GameProfile(new UUID(buffer.readLong(), buffer.readLong()), buffer.toString(StandardCharsets.UTF_8));
        }

        public void encode(ByteBuf buffer, GameProfile profile) {
            // Minecraft length-prefixes the name and adds properties.
            buffer.writeLong(profile.id().getMostSignificantBits()).writeLong(profile.id().getLeastSignificantBits())
                    .writeCharSequence(profile.name(), StandardCharsets.UTF_8);
        }
    };
}
