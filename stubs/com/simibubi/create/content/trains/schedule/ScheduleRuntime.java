// Stand-in for Create's ScheduleRuntime: called members only.
package com.simibubi.create.content.trains.schedule;

import com.simibubi.create.content.trains.entity.Train;

public class ScheduleRuntime {
    public enum State {
        /**
         * Create's enum also has POST_TRANSIT.
         */
        PRE_TRANSIT, IN_TRANSIT
    }

    public final Train train;
    public State state = State.PRE_TRANSIT;
    public int currentEntry;

    public ScheduleRuntime(Train train) {
        this.train = train;
    }
}
