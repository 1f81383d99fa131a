package mors.ghost_villager.registry;

import dev.architectury.registry.registries.RegistrySupplier;

import mors.ghost_villager.GhostVillager_Registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

/**
 * Registers the ghost villager's idle, yes, no and poof sound events in the ghost_villager
 * namespace.
 */
public class GhostVillager_Sounds {

    public static final RegistrySupplier<SoundEvent> GHOST_VILLAGER_IDLE = register("entity.ghost_villager.idle");
    public static final RegistrySupplier<SoundEvent> GHOST_VILLAGER_YES = register("entity.ghost_villager.yes");
    public static final RegistrySupplier<SoundEvent> GHOST_VILLAGER_NO = register("entity.ghost_villager.no");
    public static final RegistrySupplier<SoundEvent> GHOST_VILLAGER_POOF = register("entity.ghost_villager.poof");

    /**
     * The body is empty; calling it loads the class so the four static registrations run.
     */
    public static void init() {}

    public static RegistrySupplier<SoundEvent> register(String name) {
        // The same name is both the registry key and the sound location path, e.g.
        // "entity.ghost_villager.idle" becomes ghost_villager:entity.ghost_villager.idle, which
        // must match the sounds.json entry.
        return GhostVillager_Registries.SOUNDS.register(name, () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("ghost_villager", name)));
    }

}
