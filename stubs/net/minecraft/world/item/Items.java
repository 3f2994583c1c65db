// Stand-in for Minecraft's Items: the items used, registered as Minecraft does.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Items {
    public static final Item AIR = register("air");
    public static final Item IRON_BARS = register("iron_bars");

    private static Item register(String path) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath("minecraft", path), new Item());
    }
}
