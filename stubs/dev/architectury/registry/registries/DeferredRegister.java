// Stand-in for Architectury API 13's DeferredRegister.
package dev.architectury.registry.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DeferredRegister<T> {
	private final String modId;
	private final Registrar<T> registrar;
	private final List<RegistrySupplier<? extends T>> entries = new ArrayList<>();

	@SuppressWarnings("unchecked")
	private DeferredRegister(String modId, ResourceKey<Registry<T>> key) {
		this.modId = modId;
		this.registrar = new Registrar<>((Registry<T>) BuiltInRegistries.REGISTRY.get(key));
	}

	public static <T> DeferredRegister<T> create(String modId, ResourceKey<Registry<T>> key) {
		return new DeferredRegister<>(modId, key);
	}

	public <R extends T> RegistrySupplier<R> register(String name, Supplier<? extends R> supplier) {
		RegistrySupplier<R> entry = new RegistrySupplier<>(ResourceLocation.fromNamespaceAndPath(modId, name), supplier);
		entries.add(entry);
		return entry;
	}

	public void register() {
		for (RegistrySupplier<? extends T> entry : entries)
			entry.register(registrar.registry);
	}

	public Registrar<T> getRegistrar() {
		return registrar;
	}
}
