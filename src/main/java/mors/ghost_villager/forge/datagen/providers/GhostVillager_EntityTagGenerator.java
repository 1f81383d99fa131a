/*
 * Generates the entity type tag data for the ghost_villager namespace during a data run. It adds
 * the ghost villager entity type to the vanilla tag EntityTypeTags.f_273841_.
 */
package mors.ghost_villager.forge.datagen.providers;

import java.util.concurrent.CompletableFuture;

import mors.ghost_villager.registry.GhostVillager_Entities;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.EntityTypeTagsProvider;
import net.minecraft.tags.EntityTypeTags;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GhostVillager_EntityTagGenerator extends EntityTypeTagsProvider {
    /**
     * existingFileHelper may be null and is passed through unchanged.
     */
    public GhostVillager_EntityTagGenerator(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, "ghost_villager", existingFileHelper);
    }

    @Override
    protected void m_6577_(HolderLookup.@NotNull Provider provider) {
        // The provider argument is not consulted. The entity type is appended to the tag through
        // the appender that m_206424_ returns.
        m_206424_(EntityTypeTags.f_273841_)
                .m_255245_(GhostVillager_Entities.GHOST_VILLAGER.get());

    }
}
