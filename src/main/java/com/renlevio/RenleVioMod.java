/*
 * Wires the addon into the mod and game event buses. Payload handling and common setup listen on
 * the mod bus, and the tick driver listens on the game bus. During setup the block interactions,
 * the schedule instruction type and the tooltip are registered.
 */
package com.renlevio;

import com.simibubi.create.content.trains.schedule.Schedule;

import net.createmod.catnip.data.Pair;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Common-side entry point. Registers the network payload, the events, and,
 * during common setup, the compat interactions, the schedule instruction and
 * the tooltip.
 */
public final class RenleVioMod {

    private static final String NETWORK_VERSION = "create_interactive_pantographs";

    private RenleVioMod() {
    }

    public static void init(IEventBus modEventBus) {
        modEventBus.addListener(RenleVioMod::commonSetup);
        modEventBus.addListener(RenleVioMod::registerPayloads);
        // The tick handler goes on the game bus rather than the mod bus, since entity ticks are
        // game events.
        NeoForge.EVENT_BUS.addListener(PantographDirection::onEntityTick);
    }

    private static void registerPayloads(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar(NETWORK_VERSION);
        registrar.playToClient(
                PantographSyncPayload.TYPE,
                PantographSyncPayload.CODEC,
                (payload, context) -> PantographSyncPayload.handle(payload, context)
        );
    }

    private static void commonSetup(FMLCommonSetupEvent event) {
        // Queued work runs after registration, which PantographCompat and PantographTooltip need
        // in order to find the other mod's blocks and item in the registries.
        event.enqueueWork(() -> {
            PantographCompat.register();
            Schedule.INSTRUCTION_TYPES.add(Pair.of(
                    PantographInstruction.ID, PantographInstruction::new));
            PantographTooltip.register();
        });
    }
}
