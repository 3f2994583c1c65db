package com.renlevio;

import com.simibubi.create.content.contraptions.behaviour.MovementContext;

import net.minecraft.core.BlockPos;
import net.neoforged.fml.StandInGame;

/**
 * Loads the mod once per JVM, as the stand-in game does, and gives each test its own train with
 * its actors at (0, 0, z).
 */
abstract class LoadedModTest {

    static {
        StandInGame loader = new StandInGame();
        loader.run("block electroenergetics:pantograph");
        loader.run("block electroenergetics:catenary_pole");
        loader.run("block create:pantograph");
        try {
            loader.load(CreateInteractivePantographs.class);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    final StandInGame game = new StandInGame();

    void run(String... lines) {
        for (String line : lines) game.run(line);
    }

    MovementContext server(int z) {
        return StandInGame.context(game.serverEntity, new BlockPos(0, 0, z));
    }

    MovementContext client(int z) {
        return StandInGame.context(game.clientEntity, new BlockPos(0, 0, z));
    }
}
