package net.minecraft.network.codec;

import java.util.function.Function;

/** Stand-in for Minecraft. */
public interface StreamCodec<B, V> {
    V decode(B buffer);

    void encode(B buffer, V value);

    default <O> StreamCodec<B, O> map(Function<? super V, ? extends O> to, Function<? super O, ? extends V> from) {
        return new StreamCodec<>() {
            public O decode(B buffer) {
                return to.apply(StreamCodec.this.decode(buffer));
            }

            public void encode(B buffer, O value) {
                StreamCodec.this.encode(buffer, from.apply(value));
            }
        };
    }
}
