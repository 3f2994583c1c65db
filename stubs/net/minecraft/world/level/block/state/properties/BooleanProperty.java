// Stand-in for Minecraft's BooleanProperty: called members only.
package net.minecraft.world.level.block.state.properties;

public class BooleanProperty extends Property<Boolean> {
    public BooleanProperty(String name) {
        super(name);
    }
}
