/*
 * Sets up the mod's content at startup. For entities, the spawn egg item and sounds in turn, it
 * runs that group's init call and then registers the matching deferred register.
 */
package mors.ghost_villager;

import com.mojang.logging.LogUtils;

import mors.ghost_villager.registry.GhostVillager_Entities;
import mors.ghost_villager.registry.GhostVillager_Items;
import mors.ghost_villager.registry.GhostVillager_Sounds;

import org.slf4j.Logger;

public final class GhostVillager_Main {
	public static final String MOD_ID = "ghost_villager";
	public static final Logger LOGGER = LogUtils.getLogger();

	public static void init() {
		// Entities
		GhostVillager_Entities.init();
		// register() follows the init call for the same group, so whatever that call declares is
		// in place when the register is submitted.
		GhostVillager_Registries.ENTITY_TYPES.register();

		// Spawn egg
		GhostVillager_Items.init();
		GhostVillager_Registries.ITEMS.register();

		// Sounds
		GhostVillager_Sounds.init();
		GhostVillager_Registries.SOUNDS.register();
	}
}
