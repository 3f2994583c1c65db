// Stand-in for Electro-Energetics' IPantographList, which its mixin puts on Create's Carriage.
package com.george_vi.electroenergetics.mixin_interfaces;

import com.george_vi.electroenergetics.content.railway_electrification.pantograph.TrainPantographEntry;
import net.minecraft.core.BlockPos;

public interface IPantographList {
    TrainPantographEntry getPantographState(BlockPos localPos);
}
