// Stand-in for NeoForge's PayloadRegistrar: keeps each clientbound codec and handler by type.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record PayloadRegistrar(String version) {
    public static final Map<CustomPacketPayload.Type<?>, Handler<?>> CLIENTBOUND = new HashMap<>();

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type,
            StreamCodec<? super FriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
        // Kept in one static map shared by all registrars; registering a type again replaces its
        // handler.
        CLIENTBOUND.put(type, new Handler<>(codec, handler));
        return this;
    }

    public record Handler<T>(StreamCodec<? super FriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
    }
}
