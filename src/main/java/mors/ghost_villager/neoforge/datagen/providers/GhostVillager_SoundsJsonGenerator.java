/*
 * Generates sounds.json entries for the ghost villager's four sound events. Each entry gets a
 * subtitle key and three numbered sound files, and every part of the entry is derived from the
 * sound's registry path.
 */
package mors.ghost_villager.neoforge.datagen.providers;

import dev.architectury.registry.registries.RegistrySupplier;

import mors.ghost_villager.registry.GhostVillager_Sounds;

import net.minecraft.data.PackOutput;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.common.data.SoundDefinition;
import net.neoforged.neoforge.common.data.SoundDefinitionsProvider;

public class GhostVillager_SoundsJsonGenerator extends SoundDefinitionsProvider {
    public GhostVillager_SoundsJsonGenerator(PackOutput output, ExistingFileHelper helper) {
        super(output, "ghost_villager", helper);
    }

    public void registerSounds() {
        // The 3 means three variant files per sound, numbered 1 to 3.
        addSoundEntity(GhostVillager_Sounds.GHOST_VILLAGER_IDLE, 3);
        addSoundEntity(GhostVillager_Sounds.GHOST_VILLAGER_YES, 3);
        addSoundEntity(GhostVillager_Sounds.GHOST_VILLAGER_NO, 3);
        addSoundEntity(GhostVillager_Sounds.GHOST_VILLAGER_POOF, 3);
    }

    private void addSoundEntity(RegistrySupplier<SoundEvent> sound, int soundVariationAmount) {
        // The subtitle key is "subtitles.ghost_villager." plus the id path, the key the language
        // generator writes text for.
        SoundDefinition definition = definition()
                .subtitle("subtitles.ghost_villager." + sound.getId().getPath());
        // The dot is escaped because split takes a regex. For example,
        // "entity.ghost_villager.idle" gives mobType "ghost_villager", soundType "idle" and
        // finalPath "ghost_villager_idle". A path with fewer than three segments throws.
        String[] soundPathSplitted = sound.getId().getPath().split("\\.");
        String mobType = soundPathSplitted[1];
        String soundType = soundPathSplitted[2];
        String finalPath = mobType + "_" + soundType;

        // Starting at 1 and including the limit yields
        // ghost_villager:entity/ghost_villager/ghost_villager_idle1 through idle3.
        for (int i = 1; i <= soundVariationAmount; i++) {
            definition.with(sound("ghost_villager:entity/" + mobType + "/" + finalPath + i));
        }
        // The definition is registered against the resolved sound event.
        add(sound.get(), definition);
    }


}
