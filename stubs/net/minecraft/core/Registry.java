// Stand-in for Minecraft's Registry: ids and values in registration order.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> implements Iterable<T> {
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> keys = new HashMap<>();

    /**
     * A repeated id overwrites here; Minecraft's registry rejects a duplicate.
     */
    public <V extends T> V register(ResourceLocation id, V value) {
        byId.put(id, value);
        keys.put(value, id);
        return value;
    }

    public ResourceLocation getKey(T value) {
        return keys.get(value);
    }

    public Optional<T> getOptional(ResourceLocation id) {
        return Optional.ofNullable(byId.get(id));
    }

    @Override
    public Iterator<T> iterator() {
        return byId.values().iterator();
    }
}
