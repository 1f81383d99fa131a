/*
 * Holds three Architectury deferred registers, for entity types, items and sound events, all
 * created under the mod id. Other code adds entries to them, and GhostVillager_Main.init submits
 * each one with register() after the matching init call.
 */
package mors.ghost_villager;

import dev.architectury.registry.registries.DeferredRegister;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public class GhostVillager_Registries {

	// Entities
	public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(GhostVillager_Main.MOD_ID, Registries.ENTITY_TYPE);

	// Spawn egg
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(GhostVillager_Main.MOD_ID, Registries.ITEM);

	// Sounds
	public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(GhostVillager_Main.MOD_ID, Registries.SOUND_EVENT);
}
