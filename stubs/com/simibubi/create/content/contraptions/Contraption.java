// Stand-in for Create's Contraption: its actors.
package com.simibubi.create.content.contraptions;

import com.simibubi.create.content.contraptions.behaviour.MovementContext;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate.StructureBlockInfo;
import org.apache.commons.lang3.tuple.MutablePair;

/**
 * Concrete here; Create's Contraption is abstract.
 */
public class Contraption {
    private final List<MutablePair<StructureBlockInfo, MovementContext>> actors = new ArrayList<>();

    public List<MutablePair<StructureBlockInfo, MovementContext>> getActors() {
        return actors;
    }
}
