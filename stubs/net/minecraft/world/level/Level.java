// Stand-in for Minecraft's Level: its entities; sounds print.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class Level {
    private final boolean clientSide;
    private final Map<Integer, Entity> entities = new HashMap<>();
    // On a server level: the clients' own players, each tracking every entity here.
    public final List<Player> clientPlayers = new ArrayList<>();

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public void addFreshEntity(Entity entity) {
        entities.put(entity.getId(), entity);
    }

    public Entity getEntity(int id) {
        return entities.get(id);
    }

    /**
     * Only prints, ignoring except, source and volume; Minecraft plays the sound to nearby
     * players.
     */
    public void playSound(Player except, BlockPos pos, ResourceLocation sound, SoundSource source, float volume, float pitch) {
        System.out.println("sound: " + sound + " at " + pos + ", pitch " + pitch);
    }
}
