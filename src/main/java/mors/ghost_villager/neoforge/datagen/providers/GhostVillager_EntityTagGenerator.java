/*
 * Data generator that writes entity type tags adding the ghost villager to the vanilla UNDEAD and
 * FALL_DAMAGE_IMMUNE tags.
 */
package mors.ghost_villager.neoforge.datagen.providers;

import java.util.concurrent.CompletableFuture;

import mors.ghost_villager.registry.GhostVillager_Entities;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.EntityTypeTagsProvider;
import net.minecraft.tags.EntityTypeTags;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GhostVillager_EntityTagGenerator extends EntityTypeTagsProvider {

    /**
     * The mod id passed up is the namespace the tag files are generated for; the helper may be
     * null.
     */
    public GhostVillager_EntityTagGenerator(PackOutput output, CompletableFuture<HolderLookup.Provider> completableFuture, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, completableFuture, "ghost_villager", existingFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.@NotNull Provider provider) {

        // tag() appends to the vanilla tag rather than replacing it, so other undead stay listed.
        tag(EntityTypeTags.UNDEAD).add(GhostVillager_Entities.GHOST_VILLAGER.get());
        tag(EntityTypeTags.FALL_DAMAGE_IMMUNE).add(GhostVillager_Entities.GHOST_VILLAGER.get());

    }

}
