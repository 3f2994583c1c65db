// Stand-in for Minecraft, NeoForge's loader and the parts of Create and Electro-Energetics that call the mod (see README).
package net.neoforged.fml;

import com.george_vi.electroenergetics.content.railway_electrification.pantograph.TrainPantographEntry;
import com.george_vi.electroenergetics.mixin_interfaces.IPantographList;
import com.simibubi.create.api.behaviour.interaction.MovingInteractionBehaviour;
import com.simibubi.create.content.contraptions.AbstractContraptionEntity;
import com.simibubi.create.content.contraptions.Contraption;
import com.simibubi.create.content.contraptions.behaviour.MovementContext;
import com.simibubi.create.content.trains.entity.Carriage;
import com.simibubi.create.content.trains.entity.CarriageContraptionEntity;
import com.simibubi.create.content.trains.entity.Train;
import com.simibubi.create.content.trains.schedule.Schedule;
import com.simibubi.create.content.trains.schedule.ScheduleRuntime;
import com.simibubi.create.content.trains.schedule.destination.ScheduleInstruction;
import com.simibubi.create.foundation.gui.ModularGuiLineBuilder;
import com.simibubi.create.foundation.gui.widget.SelectionScrollInput;
import com.simibubi.create.foundation.item.TooltipModifier;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.createmod.catnip.data.Pair;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate.StructureBlockInfo;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import org.apache.commons.lang3.tuple.MutablePair;

public class StandInGame {
    private static final Item WRENCH = BuiltInRegistries.ITEM.register(ResourceLocation.parse("create:wrench"), new Item());
    private static final BooleanProperty DOUBLE = new BooleanProperty("double");

    public final Level server = new Level(false);
    public final Level client = new Level(true);
    public final Train train = new Train();
    private final TrainCarriage carriage = new TrainCarriage(train);
    public final CarriageContraptionEntity serverEntity = new CarriageContraptionEntity(server, 1, new Contraption(), carriage);
    public final CarriageContraptionEntity clientEntity = new CarriageContraptionEntity(client, 1, new Contraption(), carriage);
    public final Player serverPlayer = new Player(server, 2);
    public final Player clientPlayer = new Player(client, 2);
    public final ScheduleRuntime runtime = new ScheduleRuntime(train);
    private String modClass;

    public StandInGame() {
        server.addFreshEntity(serverEntity);
        client.addFreshEntity(clientEntity);
        // Only the client player tracks the server entity, so packets sent from the server about
        // it reach just that player.
        server.clientPlayers.add(clientPlayer);
    }

    public static void main(String[] args) throws IOException {
        StandInGame game = new StandInGame();
        game.modClass = args[0];
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            game.run(line);
        }
    }

    public void run(String line) {
        String[] a = line.split("\\s+");
        List<String> words = Arrays.asList(a);
        try {
            switch (a[0]) {
                case "block" -> {
                    BuiltInRegistries.BLOCK.register(ResourceLocation.parse(a[1]), new Block());
                    BuiltInRegistries.ITEM.register(ResourceLocation.parse(a[1]), new Item());
                }
                case "start" -> load(Class.forName(modClass));
                case "actor" -> {
                    if (!a[6].matches("single|double")) throw new IllegalArgumentException(a[6]);
                    actor(pos(a), BuiltInRegistries.BLOCK.getOptional(ResourceLocation.parse(a[4])).orElseThrow(),
                            Direction.valueOf(a[5].toUpperCase()), a[6].equals("double"));
                }
                case "click" -> click(pos(a), words.contains("sneak"), words.contains("wrench"), words.contains("offhand"));
                case "speed" -> train.speed = Double.parseDouble(a[1]);
                case "tick" -> tick(Integer.parseInt(a[1]));
                case "schedule" -> schedule(ResourceLocation.parse(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
                case "tooltip" -> System.out.println("tooltip: " + BuiltInRegistries.ITEM.getOptional(ResourceLocation.parse(a[1]))
                        .map(TooltipModifier.REGISTRY::get).map(Object::toString).orElse("none"));
                case "show" -> show();
                default -> System.out.println("unknown command: " + a[0]);
            }
        } catch (Exception e) {
            System.out.println("wrong arguments for " + a[0] + ": " + e);
        }
    }

    private static BlockPos pos(String[] a) {
        return new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
    }

    public void load(Class<?> modClass) throws Exception {
        String id = modClass.getAnnotation(Mod.class).value();
        String toml = new String(modClass.getResourceAsStream("/META-INF/neoforge.mods.toml").readAllBytes());
        // A plain text search for modId="id" after a [[mods]] header, so spacing TOML allows can
        // miss it, unlike NeoForge, which parses the file.
        if (Arrays.stream(toml.split("\\[\\[")).noneMatch(s -> s.startsWith("mods]]") && s.contains("modId=\"" + id + "\""))) {
            System.out.println("mod " + id + " is not in META-INF/neoforge.mods.toml");
            return;
        }
        IEventBus modBus = BusBuilder.builder().build();
        // Only a constructor taking just the IEventBus is found; NeoForge also accepts ones taking
        // the ModContainer or Dist.
        modClass.getConstructor(IEventBus.class).newInstance(modBus);
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new FMLCommonSetupEvent()).work.forEach(Runnable::run);
        System.out.println("loaded " + id);
    }

    public void actor(BlockPos pos, Block block, Direction facing, boolean isDouble) {
        BlockState state = new BlockState(block, Map.of(HorizontalDirectionalBlock.FACING, facing, DOUBLE, isDouble));
        StructureBlockInfo info = new StructureBlockInfo(pos, state);
        // Each side gets its own MovementContext over the same block info, so server and client
        // raised or lowered state can differ, as show reports.
        for (AbstractContraptionEntity entity : List.of(serverEntity, clientEntity)) {
            entity.getContraption().getActors().add(MutablePair.of(info, new MovementContext(info)));
        }
        carriage.pantographs.put(pos, new TrainPantographEntry(facing == Direction.NORTH));
    }

    public void click(BlockPos pos, boolean sneak, boolean wrench, boolean offhand) {
        MovementContext ctx = context(serverEntity, pos);
        MovingInteractionBehaviour behaviour = ctx == null ? null : MovingInteractionBehaviour.REGISTRY.get(ctx.state.getBlock());
        if (behaviour == null) {
            System.out.println("no interaction");
            return;
        }
        InteractionHand hand = offhand ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
        for (Player player : List.of(clientPlayer, serverPlayer)) {
            player.shiftKeyDown = sneak;
            player.mainHand = new ItemStack(wrench ? WRENCH : Items.AIR);
        }
        // The client call runs first and its result is unused; no packet links it to the server
        // call.
        behaviour.handlePlayerInteraction(clientPlayer, hand, pos, clientEntity);
        System.out.println("server handled: " + behaviour.handlePlayerInteraction(serverPlayer, hand, pos, serverEntity));
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            for (Entity entity : List.of(serverEntity, clientEntity)) {
                entity.tickCount++;
                // Only the Post event is posted, never Pre, and the entities do not run their own
                // tick.
                NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
            }
        }
    }

    public ScheduleInstruction schedule(ResourceLocation id, int... chosen) {
        ScheduleInstruction instruction = Schedule.INSTRUCTION_TYPES.stream().filter(type -> type.first().equals(id))
                .findFirst().orElseThrow().second().get();
        ModularGuiLineBuilder builder = new ModularGuiLineBuilder();
        instruction.initConfigurationWidgets(builder);
        int i = 0;
        for (Map.Entry<String, SelectionScrollInput> selector : builder.inputs.entrySet()) {
            SelectionScrollInput input = selector.getValue();
            System.out.println(input.title.getString() + ": " + input.options.get(chosen[i]).getString());
            instruction.getData().putInt(selector.getKey(), chosen[i++]);
        }
        Pair<ItemStack, Component> summary = instruction.getSummary();
        System.out.println("summary: " + summary.second().getString() + " [" + summary.first().getItem() + "]");
        instruction.getTitleAs("instruction").forEach(title -> System.out.println("title: " + title.getString()));
        instruction.start(runtime, server);
        System.out.println("runtime: " + runtime.state + ", entry " + runtime.currentEntry);
        return instruction;
    }

    public void show() {
        for (MutablePair<StructureBlockInfo, MovementContext> actor : serverEntity.getContraption().getActors()) {
            MovementContext ctx = actor.right;
            System.out.println(ctx.localPos + " " + ctx.data + ": server " + (ctx.disabled ? "lowered" : "raised")
                    + ", client " + (context(clientEntity, ctx.localPos).disabled ? "lowered" : "raised"));
        }
    }

    public static MovementContext context(AbstractContraptionEntity entity, BlockPos pos) {
        // Gives null when no actor sits at pos; click uses that to report no interaction.
        return entity.getContraption().getActors().stream().map(actor -> actor.right)
                .filter(ctx -> ctx.localPos.equals(pos)).findFirst().orElse(null);
    }

    // The Electro-Energetics mixin's part: the carriage lists its pantographs.
    private static final class TrainCarriage extends Carriage implements IPantographList {
        final Map<BlockPos, TrainPantographEntry> pantographs = new HashMap<>();

        TrainCarriage(Train train) {
            super(train);
        }

        @Override
        public TrainPantographEntry getPantographState(BlockPos localPos) {
            return pantographs.get(localPos);
        }
    }
}
