/*
 * Checks which blocks get the mod's moving interaction after loading: the Electro-Energetics
 * pantograph does, while its catenary pole and the create:pantograph block registered by the
 * shared loader get none.
 */
package com.renlevio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.simibubi.create.api.behaviour.interaction.MovingInteractionBehaviour;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.Test;

class PantographCompatTest extends LoadedModTest {

    @Test
    void onlyPantographBlocksOfElectroEnergeticsGetTheInteraction() {
        String[] blocks = {"electroenergetics:pantograph", "electroenergetics:catenary_pole", "create:pantograph"};
        String found = "";
        for (String id : blocks) {
            MovingInteractionBehaviour behaviour = MovingInteractionBehaviour.REGISTRY.get(
                    BuiltInRegistries.BLOCK.getOptional(ResourceLocation.parse(id)).orElseThrow());
            // Adds one mark per block in order: + for the mod's interaction, - for no entry, ? for
            // any other behaviour.
            found += behaviour instanceof PantographInteraction ? "+" : behaviour == null ? "-" : "?";
        }
        assertEquals("+--", found);
    }
}
