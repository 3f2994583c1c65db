/*
 * Checks clicks on pantograph actors through StandInGame. A plain click lowers or raises, a sneak
 * or wrench click cycles the mode, and a double unit acts together with its other half. Each test
 * places actors, clicks a position with optional sneak, wrench or offhand flags, then reads the
 * mode and disabled flag from the server context, and from the client context where it matters.
 */
package com.renlevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;

import org.junit.jupiter.api.Test;

class PantographInteractionTest extends LoadedModTest {

    private static final String MODE = PantographDirection.MODE_KEY;

    @Test
    void plainClickLowersAndRaisesADoublePairOnServerAndClients() {
        run("actor 0 0 0 electroenergetics:pantograph north double", "actor 0 0 1 electroenergetics:pantograph south double",
                "click 0 0 0");
        // Clicking one half of the north/south pair lowers both halves, on the server and the
        // client alike.
        for (int z = 0; z < 2; z++) assertTrue(server(z).disabled && client(z).disabled);
        run("click 0 0 1");
        for (int z = 0; z < 2; z++) assertFalse(server(z).disabled || client(z).disabled);
    }

    @Test
    void sneakOrWrenchCyclesTheModeOfBothHalves() {
        run("actor 0 0 0 electroenergetics:pantograph north double", "actor 0 0 1 electroenergetics:pantograph south double",
                "click 0 0 0 sneak");
        // One sneak click on half 0 sets FOLLOW, read here from half 1; a wrench click on half 1
        // then moves both halves on to OPPOSE.
        assertEquals(PantographDirection.FOLLOW, server(1).data.getInt(MODE));
        run("click 0 0 1 wrench");
        assertEquals(PantographDirection.OPPOSE, server(0).data.getInt(MODE));
        assertFalse(server(0).disabled);
    }

    @Test
    void offHandClientSideAndUnknownPositionChangeNothing() {
        run("actor 0 0 0 electroenergetics:pantograph north single", "click 0 0 0 offhand");
        assertFalse(server(0).disabled);
        PantographInteraction interaction = new PantographInteraction();
        // A client-side click reports handled yet changes nothing; a click at an unknown position
        // reports not handled.
        assertTrue(interaction.handlePlayerInteraction(game.clientPlayer, InteractionHand.MAIN_HAND, new BlockPos(0, 0, 0), game.clientEntity));
        assertFalse(client(0).disabled);
        assertFalse(interaction.handlePlayerInteraction(game.serverPlayer, InteractionHand.MAIN_HAND, new BlockPos(0, 0, 9), game.serverEntity));
    }

    @Test
    void automaticAndScheduleModesRefuseAPlainClick() {
        run("actor 0 0 0 electroenergetics:pantograph north single");
        // OPPOSE and SCHEDULE_INVERTED each leave the actor raised after a plain click.
        for (int mode : new int[] {PantographDirection.OPPOSE, PantographDirection.SCHEDULE_INVERTED}) {
            server(0).data.putInt(MODE, mode);
            run("click 0 0 0");
            assertFalse(server(0).disabled);
        }
    }

    @Test
    void aDoubleUnitPairsOnlyWithTheSameBlockFacingTheOtherWay() {
        run("actor 0 0 0 electroenergetics:pantograph north double", "actor 0 0 1 electroenergetics:pantograph north double",
                "click 0 0 0");
        // Two north-facing double units do not pair, so the second one stays raised.
        assertFalse(server(1).disabled);
    }

    @Test
    void cyclingWrapsToManualAndDropsTheStoredScheduleState() {
        run("actor 0 0 0 electroenergetics:pantograph north double", "actor 0 0 1 electroenergetics:pantograph south double");
        server(0).data.putInt(MODE, PantographDirection.SCHEDULE_INVERTED);
        server(0).data.putBoolean(PantographSchedule.RAISED_KEY, false);
        server(1).data.putInt(MODE, PantographDirection.OPPOSE);
        server(1).data.putBoolean(PantographSchedule.RAISED_KEY, false);
        // The clicked half holds SCHEDULE_INVERTED and the other half holds OPPOSE; one sneak
        // click wraps both to MANUAL and clears RAISED_KEY from both.
        run("click 0 0 0 sneak");
        for (int z = 0; z < 2; z++) {
            assertEquals(PantographDirection.MANUAL, server(z).data.getInt(MODE));
            assertFalse(server(z).data.contains(PantographSchedule.RAISED_KEY));
        }
    }
}
