// Stand-in for Minecraft 1.21.1's Registry.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceKey<T>, T> entries = new LinkedHashMap<>();

	public Registry(ResourceKey<? extends Registry<T>> key) {
		this.key = key;
	}

	public T register(ResourceLocation id, T value) {
		// A repeated id silently overwrites here; Minecraft's registry throws on a duplicate key.
		entries.put(ResourceKey.create(key, id), value);
		return value;
	}

	public T get(ResourceLocation id) {
		return entries.get(ResourceKey.create(key, id));
	}

	public ResourceLocation getKey(T value) {
		for (Map.Entry<ResourceKey<T>, T> entry : entries.entrySet())
			if (entry.getValue() == value)
				return entry.getKey().location();
		return null;
	}

	public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> entryKey) {
		return Optional.ofNullable(entries.get(entryKey)).map(value -> new Holder.Reference<>(entryKey, value));
	}

	public Set<Map.Entry<ResourceKey<T>, T>> entrySet() {
		return entries.entrySet();
	}
}
