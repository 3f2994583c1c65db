// Stand-in for Create's AbstractContraptionEntity: called members only.
package com.simibubi.create.content.contraptions;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public abstract class AbstractContraptionEntity extends Entity {
    private final Contraption contraption;

    /**
     * Create's constructor takes an entity type and a level.
     */
    protected AbstractContraptionEntity(Level level, int id, Contraption contraption) {
        super(level, id);
        this.contraption = contraption;
    }

    public Contraption getContraption() {
        return contraption;
    }
}
