// Stand-in for Create's ScheduleInstruction: the members the mod overrides, over the entry's data.
package com.simibubi.create.content.trains.schedule.destination;

import com.simibubi.create.content.trains.graph.DiscoveredPath;
import com.simibubi.create.content.trains.schedule.ScheduleRuntime;
import com.simibubi.create.foundation.gui.ModularGuiLineBuilder;
import java.util.List;
import net.createmod.catnip.data.Pair;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class ScheduleInstruction {
    private final CompoundTag data = new CompoundTag();

    public CompoundTag getData() {
        return data;
    }

    protected int intData(String key) {
        return data.getInt(key);
    }

    public abstract Pair<ItemStack, Component> getSummary();

    public abstract ResourceLocation getId();

    /**
     * Abstract in this stub; Create's default returns an empty stack.
     */
    public abstract ItemStack getSecondLineIcon();

    public abstract boolean supportsConditions();

    public abstract List<Component> getTitleAs(String type);

    public abstract void initConfigurationWidgets(ModularGuiLineBuilder builder);

    public abstract DiscoveredPath start(ScheduleRuntime runtime, Level level);
}
