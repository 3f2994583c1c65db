// Stand-in for Minecraft's SoundEvents: called members only, each sound by its id.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final ResourceLocation CHAIN_HIT = ResourceLocation.parse("block.chain.hit");
    public static final ResourceLocation LEVER_CLICK = ResourceLocation.parse("block.lever.click");
}
