// Stand-in for NeoForge's PacketDistributor: encodes, decodes and hands each client the payload.
package net.neoforged.neoforge.network;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    /**
     * Hands the payload straight to each client player of the entity's level, with no network
     * between.
     */
    public static void sendToPlayersTrackingEntity(Entity entity, CustomPacketPayload payload) {
        for (Player client : entity.level().clientPlayers) deliver(client, payload);
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(Player client, T payload) {
        PayloadRegistrar.Handler<T> registered = (PayloadRegistrar.Handler<T>) PayloadRegistrar.CLIENTBOUND.get(payload.type());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        registered.codec().encode(buf, payload);
        T received = registered.codec().decode(buf);
        System.out.println("packet to client: " + received);
        registered.handler().accept(received, new ClientContext(client));
    }

    private record ClientContext(Player player) implements IPayloadContext {
        @Override
        public PacketFlow flow() {
            return PacketFlow.CLIENTBOUND;
        }

        @Override
        public void enqueueWork(Runnable task) {
            // Runs the task at once, where NeoForge queues it for the main thread.
            task.run();
        }
    }
}
