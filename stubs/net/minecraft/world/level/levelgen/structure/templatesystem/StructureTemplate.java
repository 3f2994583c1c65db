// Stand-in for Minecraft's StructureTemplate: called members only.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class StructureTemplate {
    public record StructureBlockInfo(BlockPos pos, BlockState state) {
    }
}
