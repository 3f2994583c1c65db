/*
 * Handles right clicks on pantograph blocks riding a contraption by changing state kept in each
 * block's MovementContext: an int mode under the mode key, and the disabled flag, where disabled
 * means lowered. Clicks are resolved on the server, and each changed flag is written to the server
 * context and then sent to tracking clients as a PantographSyncPayload. That payload's handler
 * calls the same apply method. A double pantograph is paired with the block behind it, and mode
 * changes and manual toggles are copied to that partner.
 */
package com.renlevio;

import com.simibubi.create.api.behaviour.interaction.MovingInteractionBehaviour;
import com.simibubi.create.content.contraptions.AbstractContraptionEntity;
import com.simibubi.create.content.contraptions.behaviour.MovementContext;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.neoforged.neoforge.network.PacketDistributor;

import org.apache.commons.lang3.tuple.MutablePair;

/**
 * MovingInteractionBehaviour for the pantograph blocks found by PantographCompat.
 *
 * Right click with the wrench, or sneak-click, to cycle the mode. A plain right
 * click raises or lowers a pantograph that is in manual mode. Modes 1 and 2 are
 * driven by the direction of travel, modes 3 and 4 by the schedule, see
 * PantographDirection.
 */
public class PantographInteraction extends MovingInteractionBehaviour {

    private static final ResourceLocation WRENCH = ResourceLocation.fromNamespaceAndPath("create", "wrench");

    @Override
    @SuppressWarnings("removal")
    public boolean handlePlayerInteraction(Player player,
                                           InteractionHand activeHand,
                                           BlockPos localPos,
                                           AbstractContraptionEntity contraptionEntity) {
        // Off-hand calls return false, so a click is acted on only through the main hand.
        if (activeHand != InteractionHand.MAIN_HAND) return false;
        // The client reports the click as handled but changes nothing; the server's result reaches
        // it through the sync payload.
        if (player.level().isClientSide()) return true;

        MovementContext ctx = findContext(contraptionEntity, localPos);
        // With no actor at the clicked position the click is not consumed.
        if (ctx == null) return false;

        // Sneaking or holding the wrench cycles the mode whatever the current mode is, so a
        // pantograph in an automatic or schedule mode can still be switched back to manual.
        if (player.isShiftKeyDown() || isWrench(player.getMainHandItem()))
            return cycleMode(player, contraptionEntity, ctx);

        int mode = ctx.data.getInt(PantographDirection.MODE_KEY);
        if (PantographDirection.isAutomatic(mode)) {
            player.displayClientMessage(
                Component.literal("Automatic mode, sneak-click or use a wrench to change it"), true);
            return true;
        }
        if (PantographDirection.isSchedule(mode)) {
            player.displayClientMessage(
                Component.literal("Schedule mode, sneak-click or use a wrench to change it"), true);
            return true;
        }

        // A manual toggle flips the current flag: a raised pantograph (disabled false) becomes
        // lowered. The sound pitch is 0.8 when lowering and 1.0 when raising.
        boolean newDisabled = !ctx.disabled;
        setPair(contraptionEntity, ctx, newDisabled);
        player.level().playSound(null, player.blockPosition(),
            SoundEvents.CHAIN_HIT, SoundSource.NEUTRAL, 0.5f, newDisabled ? 0.8f : 1.0f);
        player.displayClientMessage(Component.literal("Pantograph " + (newDisabled ? "lowered" : "raised")), true);
        return true;
    }

    private static boolean cycleMode(Player player,
                                     AbstractContraptionEntity contraptionEntity,
                                     MovementContext ctx) {
        // Modes wrap after the last one: 4 + 1 = 5, and 5 % 5 = 0, back to manual. A missing key
        // reads as 0, so the first cycle gives automatic.
        int mode = (ctx.data.getInt(PantographDirection.MODE_KEY) + 1) % PantographDirection.MODE_COUNT;

        setMode(ctx, mode);
        // The partner takes the same mode as the clicked block, keeping both halves of a double
        // unit in step.
        MovementContext partner = findPartner(contraptionEntity, ctx);
        if (partner != null) setMode(partner, mode);

        String msg = switch (mode) {
            case PantographDirection.FOLLOW -> "Mode: automatic";
            case PantographDirection.OPPOSE -> "Mode: automatic (inverted)";
            case PantographDirection.SCHEDULE_STANDARD -> "Mode: schedule";
            case PantographDirection.SCHEDULE_INVERTED -> "Mode: schedule (inverted)";
            default -> "Mode: manual";
        };
        player.displayClientMessage(Component.literal(msg), true);
        player.level().playSound(null, player.blockPosition(),
                SoundEvents.LEVER_CLICK, SoundSource.NEUTRAL, 0.5f, 1.0f);
        return true;
    }

    private static void setMode(MovementContext ctx, int mode) {
        ctx.data.putInt(PantographDirection.MODE_KEY, mode);
        // Clearing the stored scheduled state means a block that enters a schedule mode follows
        // only a state PantographSchedule holds for its train, not one left in its data from
        // before.
        ctx.data.remove(PantographSchedule.RAISED_KEY);
    }

    private static boolean isWrench(ItemStack stack) {
        ResourceLocation key = BuiltInRegistries.ITEM.getKey(stack.getItem());
        return key.equals(WRENCH);
    }

    private static void setPair(AbstractContraptionEntity contraptionEntity,
                                MovementContext ctx, boolean disabled) {
        // Each half is applied on the server and then sent, so tracking clients get the new flag
        // for both positions.
        apply(contraptionEntity, ctx.localPos, disabled);
        send(contraptionEntity, ctx.localPos, disabled);

        MovementContext partner = findPartner(contraptionEntity, ctx);
        if (partner != null) {
            apply(contraptionEntity, partner.localPos, disabled);
            send(contraptionEntity, partner.localPos, disabled);
        }
    }

    private static void send(AbstractContraptionEntity contraptionEntity,
                             BlockPos localPos, boolean disabled) {
        PacketDistributor.sendToPlayersTrackingEntity(
            contraptionEntity,
            new PantographSyncPayload(contraptionEntity.getId(), localPos, disabled)
        );
    }
    /**
     * Shared by the server paths and the client payload handler; does nothing if no actor sits at
     * localPos.
     */
    public static void apply(AbstractContraptionEntity contraptionEntity,
                             BlockPos localPos, boolean disabled) {
        MovementContext ctx = findContext(contraptionEntity, localPos);
        if (ctx != null) ctx.disabled = disabled;
    }

    private static MovementContext findPartner(AbstractContraptionEntity contraptionEntity,
                                               MovementContext ctx) {
        BlockState state = ctx.state;
        if (!state.hasProperty(HorizontalDirectionalBlock.FACING)) return null;

        // Only a double pantograph has a partner: the same block behind it, facing the other way.
        if (!isDouble(state)) return null;
        // Example: a double unit at (0,1,0) facing north checks (0,1,1) and accepts it only if it
        // is the same block facing south.
        Direction facing = state.getValue(HorizontalDirectionalBlock.FACING);

        MovementContext neighbour = findContext(contraptionEntity, ctx.localPos.relative(facing.getOpposite()));
        if (neighbour == null) return null;
        if (neighbour.state.getBlock() != state.getBlock()) return null;
        if (!neighbour.state.hasProperty(HorizontalDirectionalBlock.FACING)) return null;

        if (neighbour.state.getValue(HorizontalDirectionalBlock.FACING) == facing.getOpposite())
            return neighbour;
        return null;
    }

    /**
     * Matches any boolean property named double, so no reference to the other mod's property class
     * is needed; a block without one counts as single.
     */
    static boolean isDouble(BlockState state) {
        for (Property<?> p : state.getProperties()) {
            if (p instanceof BooleanProperty bp
                    && bp.getName().equals("double")) {
                return state.getValue(bp);
            }
        }
        return false;
    }

    /**
     * Linear scan over the contraption's actors that returns the first context at that local
     * position, or null.
     */
    private static MovementContext findContext(AbstractContraptionEntity contraptionEntity,
                                               BlockPos localPos) {
        for (MutablePair<StructureTemplate.StructureBlockInfo, MovementContext> pair
                : contraptionEntity.getContraption().getActors()) {
            MovementContext ctx = pair.right;
            if (ctx != null && ctx.localPos.equals(localPos)) return ctx;
        }
        return null;
    }
}
