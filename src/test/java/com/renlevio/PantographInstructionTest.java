/*
 * Checks the schedule instruction that sets pantographs from a train's schedule. game.schedule
 * builds an entry from two settings, one for the standard group and one for the inverted group.
 * The tests read the entry's summary, widgets and icon, then tick and read the actors' disabled
 * flags; the last test calls PantographSchedule directly.
 */
package com.renlevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.simibubi.create.content.trains.schedule.ScheduleRuntime;
import com.simibubi.create.content.trains.schedule.destination.ScheduleInstruction;
import com.simibubi.create.foundation.gui.ModularGuiLineBuilder;

import java.util.UUID;

import org.junit.jupiter.api.Test;

class PantographInstructionTest extends LoadedModTest {

    private static final int STANDARD = PantographDirection.SCHEDULE_STANDARD;
    private static final int INVERTED = PantographDirection.SCHEDULE_INVERTED;

    @Test
    void aScheduleEntryLowersTheStandardPantographs() {
        run("actor 0 0 0 electroenergetics:pantograph north single");
        server(0).data.putInt(PantographDirection.MODE_KEY, STANDARD);
        // Settings read 0 for no change, 1 for raise and 2 for lower, as the summaries in this
        // class show.
        ScheduleInstruction instruction = game.schedule(PantographInstruction.ID, 2, 0);
        ModularGuiLineBuilder widgets = new ModularGuiLineBuilder();
        instruction.initConfigurationWidgets(widgets);
        assertEquals("Inv: Lower", widgets.inputs.get("Inverted").options.get(2).getString());
        assertEquals("Standard lowered", instruction.getSummary().second().getString());
        assertEquals("electroenergetics:pantograph", instruction.getSecondLineIcon().getItem().toString());
        assertEquals("Pantographs: Standard lowered", instruction.getTitleAs("instruction").get(0).getString());
        // After five ticks the standard actor is lowered on both the server and the client.
        run("tick 5");
        assertTrue(server(0).disabled && client(0).disabled);
    }

    @Test
    void keepWritesNothingSoAnEarlierValueKeepsApplying() {
        run("actor 0 0 0 electroenergetics:pantograph north single", "actor 0 0 1 electroenergetics:pantograph north single");
        server(0).data.putInt(PantographDirection.MODE_KEY, STANDARD);
        server(1).data.putInt(PantographDirection.MODE_KEY, INVERTED);
        assertEquals("Standard raised, Inverted lowered", game.schedule(PantographInstruction.ID, 1, 2).getSummary().second().getString());
        // A keep-both entry writes nothing, so after ticking, the earlier entry's values still
        // hold.
        assertEquals("No change", game.schedule(PantographInstruction.ID, 0, 0).getSummary().second().getString());
        run("tick 5");
        assertFalse(server(0).disabled);
        assertTrue(server(1).disabled);
    }

    @Test
    void startMovesToTheNextEntryWithoutAPath() {
        // game.schedule runs the instruction at once, which moves the train from IN_TRANSIT to
        // PRE_TRANSIT at entry 1.
        game.runtime.state = ScheduleRuntime.State.IN_TRANSIT;
        ScheduleInstruction instruction = game.schedule(PantographInstruction.ID, 0, 0);
        assertEquals(ScheduleRuntime.State.PRE_TRANSIT, game.runtime.state);
        assertEquals(1, game.runtime.currentEntry);
        // start itself returns no path.
        assertNull(instruction.start(game.runtime, game.server));
    }

    @Test
    void setIgnoresModesThatAreNotScheduleModes() {
        UUID train = UUID.randomUUID();
        // FOLLOW is not a schedule mode, so nothing is stored for this train.
        PantographSchedule.set(train, PantographDirection.FOLLOW, true);
        assertNull(PantographSchedule.get(train, PantographDirection.FOLLOW));
    }
}
