// Stand-in for Create's ItemDescription: called members only.
package com.simibubi.create.foundation.item;

import net.createmod.catnip.lang.FontHelper;
import net.minecraft.world.item.Item;

public final class ItemDescription {
    public record Modifier(Item item, FontHelper.Palette palette) implements TooltipModifier {
    }
}
