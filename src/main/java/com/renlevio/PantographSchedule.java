package com.renlevio;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Server side pantographs state
 * written by {@link PantographInstruction} when a train enters a scheduled
 * instruction, read by {@link PantographDirection} while the train traverses.
 */
public final class PantographSchedule {

    /** Movement context data key holding the last scheduled state of a pantograph. */
    public static final String RAISED_KEY = "PantographScheduleRaised";

    /**
     * Keyed by train id, then by schedule mode. Held only in memory and never removed here, so it
     * is empty after a restart.
     */
    private static final Map<UUID, Map<Integer, Boolean>> STATES = new ConcurrentHashMap<>();

    private PantographSchedule() {
    }

    public static void set(UUID trainId, int mode, boolean raised) {
        // Other modes are ignored, so get can only ever return values for the two schedule modes.
        if (mode != PantographDirection.SCHEDULE_STANDARD && mode != PantographDirection.SCHEDULE_INVERTED) return;
        STATES.computeIfAbsent(trainId, id -> new ConcurrentHashMap<>()).put(mode, raised);
    }

    /** The state last scheduled for this train and mode, or null if none is set. */
    public static Boolean get(UUID trainId, int mode) {
        Map<Integer, Boolean> states = STATES.get(trainId);
        return states == null ? null : states.get(mode);
    }
}
