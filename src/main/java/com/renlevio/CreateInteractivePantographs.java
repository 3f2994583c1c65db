package com.renlevio;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

/**
 * The class NeoForge constructs to load the mod, handing it the mod event bus.
 */
@Mod("create_interactive_pantographs")
public class CreateInteractivePantographs {

    public CreateInteractivePantographs(IEventBus modEventBus) {
        RenleVioMod.init(modEventBus);
    }
}
