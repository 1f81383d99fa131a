package mors.ghost_villager.registry;

import dev.architectury.registry.registries.RegistrySupplier;

import java.util.function.Supplier;

import mors.ghost_villager.GhostVillager_Registries;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;

/**
 * Holds the ghost villager spawn egg registration, which is made only when init is called.
 */
public class GhostVillager_Items {

	/**
	 * The field is null until init runs; anything calling get() earlier throws.
	 */
	public static RegistrySupplier<Item> GHOST_VILLAGER_SPAWN_EGG;

	public static void init() {

		// The supplier defers GHOST_VILLAGER.get() until the item is actually built, so the entity
		// type must be registered before items resolve.
		GHOST_VILLAGER_SPAWN_EGG = registerItem("ghost_villager_spawn_egg",
				() -> new SpawnEggItem(GhostVillager_Entities.GHOST_VILLAGER.get(), 0xBFC9C7, 0x5C6B66, new Item.Properties()));

	}

	public static RegistrySupplier<Item> registerItem(String name, Supplier<Item> item) {
		return GhostVillager_Registries.ITEMS.register(name, item);
	}

}
