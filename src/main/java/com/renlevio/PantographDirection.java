package com.renlevio;

import com.george_vi.electroenergetics.content.railway_electrification.pantograph.TrainPantographEntry;
import com.george_vi.electroenergetics.mixin_interfaces.IPantographList;
import com.simibubi.create.content.contraptions.behaviour.MovementContext;
import com.simibubi.create.content.trains.entity.Carriage;
import com.simibubi.create.content.trains.entity.CarriageContraptionEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

import org.apache.commons.lang3.tuple.MutablePair;

/**
 * Server side driver for automatic and scheduled pantographs.
 *
 * Every few ticks it reads the train speed and walks the carriage's active
 * pantographs. Any pantograph in an automatic mode or a schedule mode is put
 * into the raised or lowered state that its mode wants, the moment the state
 * it is in does not match. A periodic resend keeps clients in step.
 */
public final class PantographDirection {

    /** Movement context data key holding the pantograph mode. */
    public static final String MODE_KEY = "PantographMode";

    /** Manual. The player raises and lowers it. */
    public static final int MANUAL = 0;

    /** Automatic. Raised or lowered purely from the direction of travel. */
    public static final int FOLLOW = 1;

    /** Automatic, with the direction-based state reversed. */
    public static final int OPPOSE = 2;

    /** Schedule. Raised or lowered by the standard set of the schedule entry. */
    public static final int SCHEDULE_STANDARD = 3;

    /** Schedule. Raised or lowered by the inverted set of the schedule entry. */
    public static final int SCHEDULE_INVERTED = 4;

    /**
     * Must stay one past the highest mode. cycleMode wraps with modulo, so SCHEDULE_INVERTED (4)
     * plus one gives MANUAL (0).
     */
    public static final int MODE_COUNT = 5;

    /** Below this speed, in blocks per tick, the train is treated as stationary. */
    private static final double MIN_SPEED = 0.01;

    /** Run the logic every this many ticks. */
    private static final int CHECK_INTERVAL = 5;

    /** Send state to clients this often, in ticks, to stay corrected. */
    private static final int RESEND_INTERVAL = 40;

    private PantographDirection() {
    }

    public static boolean isAutomatic(int mode) {
        return mode == FOLLOW || mode == OPPOSE;
    }

    public static boolean isSchedule(int mode) {
        return mode == SCHEDULE_STANDARD || mode == SCHEDULE_INVERTED;
    }

    /**
     * Runs only on the server. Each state change is pushed to tracking clients at once, and every
     * pantograph in a non-manual mode is resent every RESEND_INTERVAL ticks.
     */
    @SuppressWarnings("removal")
    public static void onEntityTick(EntityTickEvent.Post event) {
        Entity entity = event.getEntity();
        if (entity.level().isClientSide()) return;
        if (!(entity instanceof CarriageContraptionEntity cce)) return;
        // tickCount belongs to each entity, so carriages are not checked on the same tick.
        if (entity.tickCount % CHECK_INTERVAL != 0) return;

        Carriage carriage = cce.getCarriage();
        if (carriage == null || carriage.train == null) return;

        if (!(carriage instanceof IPantographList list)) return;

        double speed = carriage.train.speed;
        // Below MIN_SPEED the automatic modes leave raised null, so a stopped train keeps whatever
        // state it had. The sign of speed gives the direction.
        boolean moving = Math.abs(speed) > MIN_SPEED;
        boolean forward = speed > 0;
        // RESEND_INTERVAL (40) is a multiple of CHECK_INTERVAL (5), so resend ticks always pass
        // the check above. Any other value would make resends rarer or stop them.
        boolean resend = (entity.tickCount % RESEND_INTERVAL) == 0;

        for (MutablePair<StructureTemplate.StructureBlockInfo, MovementContext> pair
                : cce.getContraption().getActors()) {
            MovementContext ctx = pair.right;
            if (ctx == null) continue;

            int mode = ctx.data.getInt(MODE_KEY);
            if (mode == MANUAL) continue;

            TrainPantographEntry entry = list.getPantographState(ctx.localPos);
            if (entry == null) continue;

            Boolean raised = null;
            if (isAutomatic(mode)) {
                if (moving) {
                    boolean doubleUnit = PantographInteraction.isDouble(ctx.state);
                    // A double unit follows train direction alone, and its partner is handled on
                    // its own. A single unit compares its facing with the direction: facing
                    // forward while reversing gives aligned false, so FOLLOW lowers it and OPPOSE
                    // raises it.
                    boolean aligned = doubleUnit
                            ? forward
                            : (entry.facingForward == forward);
                    raised = (mode == FOLLOW) ? aligned : !aligned;
                }
            } else if (isSchedule(mode)) {
                // The scheduled value is copied onto the actor so it is kept between checks. With
                // nothing scheduled and nothing stored, raised stays null and the pantograph is
                // left as is.
                Boolean standard = PantographSchedule.get(carriage.train.id, mode);
                if (standard != null) ctx.data.putBoolean(PantographSchedule.RAISED_KEY, standard);
                if (ctx.data.contains(PantographSchedule.RAISED_KEY))
                    raised = ctx.data.getBoolean(PantographSchedule.RAISED_KEY);
            }

            boolean send = resend;
            // disabled means lowered, so disabled equal to raised is exactly the mismatched case.
            if (raised != null && (ctx.disabled == raised)) {
                PantographInteraction.apply(cce, ctx.localPos, !raised);
                send = true;
            }

            // ctx.disabled is read after apply, so clients receive the new state.
            if (send) {
                PacketDistributor.sendToPlayersTrackingEntity(cce,
                        new PantographSyncPayload(cce.getId(), ctx.localPos, ctx.disabled));
            }
        }
    }
}
