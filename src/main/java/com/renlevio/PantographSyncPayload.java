/*
 * Carries one pantograph's disabled flag from server to client, addressed by the contraption
 * entity id and the block's local position. The codec writes the entity id, then the position,
 * then the flag, and read takes them back in that same order, so the two must change together. The
 * handler applies the flag to the client's copy of the movement context.
 */
package com.renlevio;

import com.simibubi.create.content.contraptions.AbstractContraptionEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Server to client sync of a pantograph's raised or lowered state.
 */
public record PantographSyncPayload(int entityId, BlockPos localPos, boolean disabled)
        implements CustomPacketPayload {

    public static final Type<PantographSyncPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("create_interactive_pantographs", "pantograph_sync"));

    @SuppressWarnings("removal")
    public static final StreamCodec<FriendlyByteBuf, PantographSyncPayload> CODEC =
            StreamCodec.ofMember(
                    (payload, buf) -> payload.write(buf),
                    PantographSyncPayload::read
            );

    private void write(FriendlyByteBuf buf) {
        buf.writeVarInt(entityId);
        buf.writeBlockPos(localPos);
        buf.writeBoolean(disabled);
    }

    private static PantographSyncPayload read(FriendlyByteBuf buf) {
        return new PantographSyncPayload(buf.readVarInt(), buf.readBlockPos(), buf.readBoolean());
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(PantographSyncPayload payload, IPayloadContext context) {
        // Only client-bound packets change state; any other flow is dropped.
        if (context.flow() != PacketFlow.CLIENTBOUND) return;
        // The lookup and the change run as queued work; an unknown id or an entity that is not a
        // contraption leaves nothing changed.
        context.enqueueWork(() -> {
            Entity entity = context.player().level().getEntity(payload.entityId());
            if (entity instanceof AbstractContraptionEntity contraptionEntity) {
                PantographInteraction.apply(contraptionEntity, payload.localPos(), payload.disabled());
            }
        });
    }
}
