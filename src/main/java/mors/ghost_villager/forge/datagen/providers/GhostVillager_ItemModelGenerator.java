/*
 * Writes the item model JSON for the spawn egg during a data run. The model has no textures of its
 * own and instead uses the template_spawn_egg parent.
 */
package mors.ghost_villager.forge.datagen.providers;

import java.util.Objects;

import mors.ghost_villager.GhostVillager_Registries;
import mors.ghost_villager.registry.GhostVillager_Items;

import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.common.data.ExistingFileHelper;

public class GhostVillager_ItemModelGenerator extends ItemModelProvider {

    public GhostVillager_ItemModelGenerator(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "ghost_villager", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        eggItem(GhostVillager_Items.GHOST_VILLAGER_SPAWN_EGG.get());
    }

    protected void eggItem(Item eggItem) {
        // The model is keyed by the egg's full registry id string. requireNonNull throws if the
        // registrar doesn't know the item, which stops the run instead of writing a model under
        // the name "null". UncheckedModelFile skips the existence check on the parent model.
        getBuilder(Objects.requireNonNull(GhostVillager_Registries.ITEMS.getRegistrar().getId(eggItem)).toString())
                .parent(new ModelFile.UncheckedModelFile("item/template_spawn_egg"));
    }
}
