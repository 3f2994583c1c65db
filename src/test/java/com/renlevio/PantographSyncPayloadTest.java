/*
 * Checks the payload that carries an actor's lowered flag to clients: its codec, and its handler,
 * which applies the flag only for clientbound packets that name a known entity.
 */
package com.renlevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.junit.jupiter.api.Test;

class PantographSyncPayloadTest extends LoadedModTest {

    /**
     * Runs queued work at once, so the handler's effect is visible to the next assertion.
     */
    private record Context(PacketFlow flow, Player player) implements IPayloadContext {
        @Override
        public void enqueueWork(Runnable task) {
            task.run();
        }
    }

    @Test
    void theCodecRoundTripsAndTheClientAppliesThePayload() {
        run("actor 0 0 0 electroenergetics:pantograph north single");
        // The payload applied below names the client train's entity and the actor at (0, 0, 0),
        // with the flag true.
        PantographSyncPayload payload = new PantographSyncPayload(game.clientEntity.getId(), new BlockPos(0, 0, 0), true);
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        // Entity id 300 needs two var-int bytes (0xAC, 0x02), and -5 covers a negative coordinate.
        PantographSyncPayload.CODEC.encode(buf, new PantographSyncPayload(300, new BlockPos(-5, 70, 2), true));
        assertEquals(new PantographSyncPayload(300, new BlockPos(-5, 70, 2), true), PantographSyncPayload.CODEC.decode(buf));
        PantographSyncPayload.handle(payload, new Context(PacketFlow.CLIENTBOUND, game.clientPlayer));
        assertTrue(client(0).disabled);
    }

    @Test
    void aServerboundPacketOrAnUnknownEntityIsIgnored() {
        run("actor 0 0 0 electroenergetics:pantograph north single");
        // Neither a serverbound packet nor a packet for entity 99, which does not exist, lowers
        // the client actor.
        PantographSyncPayload.handle(new PantographSyncPayload(game.clientEntity.getId(), new BlockPos(0, 0, 0), true),
                new Context(PacketFlow.SERVERBOUND, game.clientPlayer));
        PantographSyncPayload.handle(new PantographSyncPayload(99, new BlockPos(0, 0, 0), true),
                new Context(PacketFlow.CLIENTBOUND, game.clientPlayer));
        assertFalse(client(0).disabled);
    }
}
