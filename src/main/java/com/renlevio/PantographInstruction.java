/*
 * Schedule entry that, when a train reaches it, stores a raise or lower state for each of two
 * pantograph groups in PantographSchedule and then moves on without travelling. Each group's
 * choice is an int kept under its own data key. A three-option scroll input sets it, and both
 * start and the summary text shown in the schedule read it back.
 */
package com.renlevio;

import com.simibubi.create.content.trains.graph.DiscoveredPath;
import com.simibubi.create.content.trains.schedule.ScheduleRuntime;
import com.simibubi.create.content.trains.schedule.destination.ScheduleInstruction;
import com.simibubi.create.foundation.gui.ModularGuiLineBuilder;
import com.simibubi.create.foundation.gui.widget.SelectionScrollInput;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.createmod.catnip.data.Pair;
import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * Scheduled "pantograph" instruction.
 *
 * Sets the standard and inverted pantograph groups. A group set to keep leaves
 * its pantographs as they are, a group set to raise or lower changes the
 * pantographs in the matching schedule mode.
 */
public class PantographInstruction extends ScheduleInstruction {

    public static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath(
            "create_interactive_pantographs", "pantograph");

    /**
     * Used only for the entry's icon; icon() falls back to iron bars when no item is registered
     * under this id.
     */
    private static final ResourceLocation PANTOGRAPH_ITEM =
            ResourceLocation.fromNamespaceAndPath(PantographCompat.TARGET_NAMESPACE, "pantograph");

    /**
     * Data keys for the two groups; the same strings name the scroll inputs in
     * initConfigurationWidgets, so intData reads back what the player picked.
     */
    private static final String STANDARD = "Standard";
    private static final String INVERTED = "Inverted";

    /**
     * Stored values are option indices: configure lists Keep, Raise, Lower in this order, so index
     * 0 keeps, 1 raises and 2 lowers.
     */
    private static final int KEEP = 0;
    private static final int RAISE = 1;
    private static final int LOWER = 2;

    @Override
    public Pair<ItemStack, Component> getSummary() {
        return Pair.of(icon(), summary());
    }

    @Override
    public ResourceLocation getId() {
        return ID;
    }

    @Override
    public ItemStack getSecondLineIcon() {
        return icon();
    }

    @Override
    public boolean supportsConditions() {
        return false;
    }

    @Override
    public List<Component> getTitleAs(String type) {
        return List.of(Component.literal("Pantographs: ").withStyle(ChatFormatting.GOLD)
                .append(summary().withStyle(ChatFormatting.WHITE)));
    }

    @Override
    public void initConfigurationWidgets(ModularGuiLineBuilder builder) {
        // The two inputs sit side by side on one line, the first at x 0 with width 56 and the
        // second at x 60 with width 58.
        builder.addSelectionScrollInput(0, 56,
                (selectionScrollInput, label) -> configure(selectionScrollInput, "Standard pantographs", "Std"),
                STANDARD);
        builder.addSelectionScrollInput(60, 58,
                (selectionScrollInput, label) -> configure(selectionScrollInput, "Inverted pantographs", "Inv"),
                INVERTED);
    }

    @Override
    public DiscoveredPath start(ScheduleRuntime runtime, Level level) {
        UUID trainId = runtime.train.id;
        // A group left on Keep writes nothing, so the train keeps whatever state an earlier
        // pantograph entry stored for that mode.
        schedule(trainId, PantographDirection.SCHEDULE_STANDARD, intData(STANDARD));
        schedule(trainId, PantographDirection.SCHEDULE_INVERTED, intData(INVERTED));

        // Record both groups and move straight on to the next entry.
        runtime.state = ScheduleRuntime.State.PRE_TRANSIT;
        runtime.currentEntry++;
        // Returning null gives the runtime no path to travel for this entry.
        return null;
    }

    private static void configure(SelectionScrollInput input, String title, String prefix) {
        input.forOptions(List.of(Component.literal(prefix + ": Keep"),
                        Component.literal(prefix + ": Raise"),
                        Component.literal(prefix + ": Lower")))
                .titled(Component.literal(title));
    }

    private static void schedule(UUID trainId, int mode, int value) {
        // Any value other than RAISE or LOWER is ignored here, and PantographSchedule.set itself
        // accepts only the two schedule modes.
        if (value == RAISE) PantographSchedule.set(trainId, mode, true);
        else if (value == LOWER) PantographSchedule.set(trainId, mode, false);
    }

    private MutableComponent summary() {
        List<String> parts = new ArrayList<>();
        describe(parts, STANDARD, intData(STANDARD));
        describe(parts, INVERTED, intData(INVERTED));
        // Example: Standard on Raise and Inverted on Keep gives "Standard raised"; both on Keep
        // gives "No change".
        return Component.literal(parts.isEmpty() ? "No change" : String.join(", ", parts));
    }

    private static void describe(List<String> parts, String group, int value) {
        if (value == RAISE) parts.add(group + " raised");
        else if (value == LOWER) parts.add(group + " lowered");
    }

    /**
     * The item is looked up at each call rather than cached.
     */
    private static ItemStack icon() {
        return BuiltInRegistries.ITEM.getOptional(PANTOGRAPH_ITEM)
                .map(ItemStack::new)
                .orElseGet(() -> new ItemStack(Items.IRON_BARS));
    }
}
