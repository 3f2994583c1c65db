/*
 * Checks that loading the mod registered the sync payload as clientbound and added the pantograph
 * instruction to Create's schedule instruction types.
 */
package com.renlevio;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.simibubi.create.content.trains.schedule.Schedule;

import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.junit.jupiter.api.Test;

class RenleVioModTest extends LoadedModTest {

    @Test
    void loadingRegistersThePayloadAndRunsTheSetupWork() {
        assertTrue(PayloadRegistrar.CLIENTBOUND.containsKey(PantographSyncPayload.TYPE));
        assertTrue(Schedule.INSTRUCTION_TYPES.stream().anyMatch(type -> type.first().equals(PantographInstruction.ID)));
    }
}
