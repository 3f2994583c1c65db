// Stand-in for Create's MovementContext: called members only.
package com.simibubi.create.content.contraptions.behaviour;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate.StructureBlockInfo;

public class MovementContext {
    public final CompoundTag data = new CompoundTag();
    public final BlockPos localPos;
    public final BlockState state;
    public boolean disabled;

    /**
     * Create's constructor also takes the level and the contraption.
     */
    public MovementContext(StructureBlockInfo info) {
        localPos = info.pos();
        state = info.state();
    }
}
