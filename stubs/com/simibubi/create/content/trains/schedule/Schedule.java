// Stand-in for Create's Schedule: called members only.
package com.simibubi.create.content.trains.schedule;

import com.simibubi.create.content.trains.schedule.destination.ScheduleInstruction;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.createmod.catnip.data.Pair;
import net.minecraft.resources.ResourceLocation;

public class Schedule {
    /**
     * Empty here; Create's list starts with its instructions.
     */
    public static final List<Pair<ResourceLocation, Supplier<? extends ScheduleInstruction>>> INSTRUCTION_TYPES = new ArrayList<>();
}
