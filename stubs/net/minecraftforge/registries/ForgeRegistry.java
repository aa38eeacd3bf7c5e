// Stands in for a Forge registry: values by id, and the default value for an unknown id.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> {
    private final Map<ResourceLocation, V> values = new HashMap<>();
    private final Map<V, ResourceLocation> keys = new HashMap<>();
    private final Supplier<V> defaultValue;

    ForgeRegistry(Supplier<V> defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void register(ResourceLocation key, V value) {
        values.put(key, value);
        keys.put(value, key);
    }

    public V getValue(ResourceLocation key) {
        // Taken first: the default's first use fills the registry.
        V fallback = defaultValue.get();
        return values.getOrDefault(key, fallback);
    }

    public ResourceLocation getKey(V value) {
        return keys.get(value);
    }
}
