// Stand-in for Architectury API 13's Registrar.
package dev.architectury.registry.registries;

import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registrar<T> {
	final Registry<T> registry;

	Registrar(Registry<T> registry) {
		this.registry = registry;
	}

	public ResourceLocation getId(T value) {
		return registry.getKey(value);
	}

	public Set<Map.Entry<ResourceKey<T>, T>> entrySet() {
		return registry.entrySet();
	}
}
