// Stand-in for Minecraft's BlockState: a block and its property values.
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.Map;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Object> values;

    public BlockState(Block block, Map<Property<?>, Object> values) {
        this.block = block;
        this.values = values;
    }

    public Block getBlock() {
        return block;
    }

    public boolean hasProperty(Property<?> property) {
        return values.containsKey(property);
    }

    /**
     * A property the state lacks gives null here, unlike Minecraft, which throws
     * IllegalArgumentException.
     */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Property<T> property) {
        return (T) values.get(property);
    }

    public Collection<Property<?>> getProperties() {
        return values.keySet();
    }
}
