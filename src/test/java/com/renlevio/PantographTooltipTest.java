/*
 * Checks that loading the mod gives the pantograph item a Create-style description tooltip, and
 * that registering again leaves an already-registered modifier in place.
 */
package com.renlevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.simibubi.create.foundation.item.ItemDescription;
import com.simibubi.create.foundation.item.TooltipModifier;

import net.createmod.catnip.lang.FontHelper;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import org.junit.jupiter.api.Test;

class PantographTooltipTest extends LoadedModTest {

    private static final Item PANTOGRAPH = BuiltInRegistries.ITEM.getOptional(ResourceLocation.parse("electroenergetics:pantograph")).orElseThrow();

    @Test
    void thePantographItemGetsACreateStyleDescription() {
        // Modifier is a record, so equality compares its item and its palette.
        assertEquals(new ItemDescription.Modifier(PANTOGRAPH, FontHelper.Palette.STANDARD_CREATE), TooltipModifier.REGISTRY.get(PANTOGRAPH));
    }

    @Test
    void anExistingModifierIsKept() {
        TooltipModifier loaded = TooltipModifier.REGISTRY.get(PANTOGRAPH);
        TooltipModifier existing = new TooltipModifier() {
        };
        TooltipModifier.REGISTRY.register(PANTOGRAPH, existing);
        PantographTooltip.register();
        assertSame(existing, TooltipModifier.REGISTRY.get(PANTOGRAPH));
        // Restores the loaded modifier, because the registry is static and shared by every test in
        // the JVM.
        TooltipModifier.REGISTRY.register(PANTOGRAPH, loaded);
    }
}
