/*
 * Runs pantograph actors through StandInGame ticks to check the automatic direction modes. Each
 * test places actors at (0, 0, z), writes a mode and a starting lowered flag into the server
 * context, sets the train speed and ticks. It then reads the disabled flag of the server context,
 * and sometimes of the client one.
 */
package com.renlevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.simibubi.create.content.contraptions.behaviour.MovementContext;

import org.junit.jupiter.api.Test;

class PantographDirectionTest extends LoadedModTest {

    private void mode(int z, int mode, boolean lowered) {
        MovementContext ctx = server(z);
        ctx.data.putInt(PantographDirection.MODE_KEY, mode);
        ctx.disabled = lowered;
    }

    @Test
    void automaticModesFollowOrOpposeTheDirectionOfTravel() {
        run("actor 0 0 0 electroenergetics:pantograph north single", "actor 0 0 1 electroenergetics:pantograph north single",
                "actor 0 0 2 electroenergetics:pantograph south single", "actor 0 0 3 electroenergetics:pantograph south single");
        // Even z follows and odd z opposes, so each facing gets one actor of each mode.
        for (int z = 0; z < 4; z++) mode(z, z % 2 == 0 ? PantographDirection.FOLLOW : PantographDirection.OPPOSE, false);
        run("speed 0.5", "tick 5");
        // At positive speed the north follower (z 0) and the south opposer (z 3) are raised; after
        // the speed turns negative, every state flips.
        assertEquals("raised lowered lowered raised", states());
        run("speed -0.5", "tick 5");
        assertEquals("lowered raised raised lowered", states());
        assertTrue(client(0).disabled);
    }

    private String states() {
        String states = "";
        for (int z = 0; z < 4; z++) states += (server(z).disabled ? " lowered" : " raised");
        return states.strip();
    }

    @Test
    void aDoubleUnitFollowsTheDirectionAlone() {
        run("actor 0 0 0 electroenergetics:pantograph north double", "actor 0 0 1 electroenergetics:pantograph south double");
        mode(0, PantographDirection.FOLLOW, true);
        mode(1, PantographDirection.FOLLOW, true);
        // Alone, a south-facing follower stays lowered at this speed, as z 2 does in the first
        // test; paired with the north half, both halves end raised.
        run("speed 0.5", "tick 5");
        assertFalse(server(0).disabled || server(1).disabled);
    }

    @Test
    void belowMinSpeedNothingChanges() {
        run("actor 0 0 0 electroenergetics:pantograph north single");
        mode(0, PantographDirection.FOLLOW, true);
        run("speed 0.005", "tick 5");
        assertTrue(server(0).disabled);
    }

    @Test
    void checksEveryCheckIntervalAndResendsEveryResendInterval() {
        run("actor 0 0 0 electroenergetics:pantograph north single");
        mode(0, PantographDirection.FOLLOW, true);
        // Four ticks pass without a change; the fifth tick runs the check and raises the actor.
        run("speed 0.5", "tick 4");
        assertTrue(server(0).disabled);
        run("tick 1");
        assertFalse(server(0).disabled);
        client(0).disabled = true;
        // After 34 more ticks, 39 in all, the client copy is still lowered; the 40th tick brings
        // the resend.
        run("tick 34");
        assertTrue(client(0).disabled);
        run("tick 1");
        assertFalse(client(0).disabled);
    }

    @Test
    void theClientSideDoesNothing() {
        run("actor 0 0 0 electroenergetics:pantograph north single");
        client(0).data.putInt(PantographDirection.MODE_KEY, PantographDirection.FOLLOW);
        client(0).disabled = true;
        run("speed 0.5", "tick 5");
        assertTrue(client(0).disabled);
    }
}
