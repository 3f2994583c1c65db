// Stand-in for NeoForge's FMLCommonSetupEvent: the loader runs the queued work after posting.
package net.neoforged.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import net.neoforged.bus.api.Event;

public class FMLCommonSetupEvent extends Event {
    public final List<Runnable> work = new ArrayList<>();

    public void enqueueWork(Runnable task) {
        work.add(task);
    }
}
