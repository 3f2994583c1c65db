/*
 * Adds Create's standard item description tooltip to the other mod's pantograph item at setup,
 * skipping it when the item is not registered or already has a modifier.
 */
package com.renlevio;

import com.simibubi.create.foundation.item.ItemDescription;
import com.simibubi.create.foundation.item.TooltipModifier;

import net.createmod.catnip.lang.FontHelper;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/**
 * Gives the pantograph item a Create-style tooltip description, unless it already has a tooltip modifier.
 */
public final class PantographTooltip {

    private static final ResourceLocation PANTOGRAPH_ITEM =
            ResourceLocation.fromNamespaceAndPath(PantographCompat.TARGET_NAMESPACE, "pantograph");

    private PantographTooltip() {
    }

    public static void register() {
        // orElse(null) turns a missing item into the null check below instead of a default item.
        Item pantograph = BuiltInRegistries.ITEM.getOptional(PANTOGRAPH_ITEM).orElse(null);

        if (pantograph == null || TooltipModifier.REGISTRY.get(pantograph) != null) {
            return;
        }

        TooltipModifier.REGISTRY.register(pantograph,
                new ItemDescription.Modifier(pantograph, FontHelper.Palette.STANDARD_CREATE));
    }
}
