// Stand-in for NeoForge's IPayloadContext: called members only.
package net.neoforged.neoforge.network.handling;

import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    PacketFlow flow();

    void enqueueWork(Runnable task);

    Player player();
}
