package mors.ghost_villager.registry;

import dev.architectury.registry.registries.RegistrySupplier;

import mors.ghost_villager.GhostVillager_Registries;
import mors.ghost_villager.entity.GhostVillagerEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

/**
 * Registers the ghost villager entity type as a MISC-category mob, 0.6 wide and 2.45 tall, with
 * eyes at 2.0 and a client tracking range of 10.
 */
public class GhostVillager_Entities {

    public static final RegistrySupplier<EntityType<GhostVillagerEntity>> GHOST_VILLAGER = GhostVillager_Registries.ENTITY_TYPES.register("ghost_villager",
            () -> EntityType.Builder.of(GhostVillagerEntity::new, MobCategory.MISC).sized(0.6F, 2.45F).eyeHeight(2.0F).clientTrackingRange(10).build("ghost_villager"));

    /**
     * The body is empty; calling it forces class loading, which runs the static registration
     * above.
     */
    public static void init() {}

}
