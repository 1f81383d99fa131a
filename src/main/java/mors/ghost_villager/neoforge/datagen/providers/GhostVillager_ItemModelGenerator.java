package mors.ghost_villager.neoforge.datagen.providers;

import java.util.Objects;

import mors.ghost_villager.GhostVillager_Registries;
import mors.ghost_villager.registry.GhostVillager_Items;

import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.client.model.generators.ModelFile;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/**
 * Data generator that writes the spawn egg's item model as a child of vanilla
 * item/template_spawn_egg.
 */
public class GhostVillager_ItemModelGenerator extends ItemModelProvider {

    public GhostVillager_ItemModelGenerator(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "ghost_villager", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        eggItem(GhostVillager_Items.GHOST_VILLAGER_SPAWN_EGG.get());
    }

    protected void eggItem(Item eggItem) {
        // The model name is the item's registry id from the Architectury registrar; requireNonNull
        // throws if the egg isn't registered there. UncheckedModelFile skips checking that the
        // parent model file exists.
        getBuilder(Objects.requireNonNull(GhostVillager_Registries.ITEMS.getRegistrar().getId(eggItem)).toString())
                .parent(new ModelFile.UncheckedModelFile("item/template_spawn_egg"));
    }

}
