package com.renlevio;

import com.mojang.logging.LogUtils;
import com.simibubi.create.api.behaviour.interaction.MovingInteractionBehaviour;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

import org.slf4j.Logger;

/**
 * Registers this addon's mod-compat behaviours once the registries are live.
 */
public final class PantographCompat {

    private static final Logger LOGGER = LogUtils.getLogger();

    /** Namespace of the mod whose pantograph blocks get the interaction. */
    public static final String TARGET_NAMESPACE = "electroenergetics";

    /**
     * A block in the target namespace is treated as a pantograph when its path
     * contains this.
     */
    public static final String PATH_CONTAINS = "pantograph";

    private PantographCompat() {
    }

    /**
     * Attach {@link PantographInteraction} to every pantograph block in the
     * target namespace.
     */
    public static void register() {
        int registered = 0;
        int namespaceBlocks = 0;
        int pantographBlocks = 0;

        LOGGER.info("[RenleVio] Starting registration of pantograph interactions...");

        // Scans the whole block registry, so this must run after every mod has registered its
        // blocks. That is why it is called from common setup.
        for (Block block : BuiltInRegistries.BLOCK) {
            ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
            if (!id.getNamespace().equals(TARGET_NAMESPACE)) continue;
            namespaceBlocks++;

            // This is a substring match, not an exact one. A hypothetical
            // "electroenergetics:double_pantograph" would match too, and so would any other path
            // with "pantograph" in it.
            if (!id.getPath().contains(PATH_CONTAINS)) continue;
            pantographBlocks++;
            LOGGER.info("[RenleVio] Found pantograph block: {}", id);

            // Each block gets its own PantographInteraction. The class keeps no per-instance
            // state, so sharing one would behave the same.
            MovingInteractionBehaviour.REGISTRY.register(block, new PantographInteraction());
            LOGGER.info("[RenleVio] Registered interaction for {}", id);
            registered++;
        }

        LOGGER.info("[RenleVio] Registration complete. Found {} blocks in namespace, {} pantograph blocks, registered {} interactions", 
                namespaceBlocks, pantographBlocks, registered);

        // The two warnings tell apart "target mod absent" and "mod present but nothing matched".
        // The second lists every id in the namespace so the PATH_CONTAINS rule can be checked
        // against them.
        if (namespaceBlocks == 0) {
            LOGGER.warn("[RenleVio] No blocks found in namespace '{}'", TARGET_NAMESPACE);
        } else if (registered == 0) {
            LOGGER.warn("[RenleVio] No pantograph registered. All blocks in namespace:");
            for (Block block : BuiltInRegistries.BLOCK) {
                ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
                if (id.getNamespace().equals(TARGET_NAMESPACE)) {
                    LOGGER.warn("  - {}", id);
                }
            }
        }
    }
}
