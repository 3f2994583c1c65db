// Stand-in for Minecraft's CompoundTag: numbers by key, booleans as bytes.
package net.minecraft.nbt;

import java.util.Map;
import java.util.TreeMap;

public class CompoundTag {
    /**
     * Holds numbers only; Minecraft's also holds strings, lists and nested tags.
     */
    private final Map<String, Number> tags = new TreeMap<>();

    public int getInt(String key) {
        Number value = tags.get(key);
        return value == null ? 0 : value.intValue();
    }

    public void putInt(String key, int value) {
        tags.put(key, value);
    }

    public boolean getBoolean(String key) {
        return getInt(key) != 0;
    }

    public void putBoolean(String key, boolean value) {
        tags.put(key, (byte) (value ? 1 : 0));
    }

    public boolean contains(String key) {
        return tags.containsKey(key);
    }

    public void remove(String key) {
        tags.remove(key);
    }

    @Override
    public String toString() {
        return tags.toString();
    }
}
