// Stand-in for Minecraft's Entity: called members only.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Entity {
    private final Level level;
    private final int id;
    public int tickCount;

    /**
     * The caller picks the id; Minecraft assigns entity ids itself.
     */
    public Entity(Level level, int id) {
        this.level = level;
        this.id = id;
    }

    public Level level() {
        return level;
    }

    public int getId() {
        return id;
    }
}
