// Stand-in for Create's CarriageContraptionEntity: called members only.
package com.simibubi.create.content.trains.entity;

import com.simibubi.create.content.contraptions.AbstractContraptionEntity;
import com.simibubi.create.content.contraptions.Contraption;
import net.minecraft.world.level.Level;

public class CarriageContraptionEntity extends AbstractContraptionEntity {
    private final Carriage carriage;

    /**
     * Create's entity gets its carriage later, through a setter.
     */
    public CarriageContraptionEntity(Level level, int id, Contraption contraption, Carriage carriage) {
        super(level, id, contraption);
        this.carriage = carriage;
    }

    public Carriage getCarriage() {
        return carriage;
    }
}
