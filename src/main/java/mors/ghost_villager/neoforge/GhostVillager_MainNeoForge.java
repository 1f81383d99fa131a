/*
 * Common NeoForge entry point. Constructing the mod runs the shared init. Mod-bus handlers then
 * give the ghost villager entity type its attributes, place its spawn egg in the spawn-eggs
 * creative tab right after the ghast egg, and add the tag, item-model, language and sounds data
 * generators.
 */
package mors.ghost_villager.neoforge;

import mors.ghost_villager.GhostVillager_Main;
import mors.ghost_villager.entity.GhostVillagerEntity;
import mors.ghost_villager.neoforge.datagen.providers.GhostVillager_EntityTagGenerator;
import mors.ghost_villager.neoforge.datagen.providers.GhostVillager_ItemModelGenerator;
import mors.ghost_villager.neoforge.datagen.providers.GhostVillager_LanguageFileGenerator;
import mors.ghost_villager.neoforge.datagen.providers.GhostVillager_SoundsJsonGenerator;
import mors.ghost_villager.registry.GhostVillager_Entities;
import mors.ghost_villager.registry.GhostVillager_Items;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;

import org.jetbrains.annotations.NotNull;

@EventBusSubscriber(modid = "ghost_villager", bus = EventBusSubscriber.Bus.MOD)
@Mod("ghost_villager")
public final class GhostVillager_MainNeoForge {

    /**
     * Mod construction comes before the registry and creative-tab events below.
     * GHOST_VILLAGER_SPAWN_EGG is only assigned in GhostVillager_Items.init, so the tab handler's
     * get() depends on that having run by then.
     */
    public GhostVillager_MainNeoForge() {
        GhostVillager_Main.init();
    }

    @SubscribeEvent
    public static void registerAttribute(@NotNull EntityAttributeCreationEvent event) {
        // A living entity type needs an attribute set, or it cannot be spawned; the builder is
        // built once here.
        event.put(GhostVillager_Entities.GHOST_VILLAGER.get(), GhostVillagerEntity.createAttributes().build());
    }

    @SubscribeEvent
    public static void modifyEntriesEvent(@NotNull BuildCreativeModeTabContentsEvent event) {

        // Other tabs are left untouched.
        if (event.getTabKey().equals(CreativeModeTabs.SPAWN_EGGS)) {
            // PARENT_AND_SEARCH_TABS makes the egg appear both in the tab itself and in creative
            // search.
            event.insertAfter(Items.GHAST_SPAWN_EGG.getDefaultInstance(),
                    GhostVillager_Items.GHOST_VILLAGER_SPAWN_EGG.get().getDefaultInstance(),
                    CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }

    }

    @SubscribeEvent
    public static void gatherData(@NotNull GatherDataEvent event) {
        // Tags are server data; the item model, language file and sounds.json are client assets.
        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.getPackOutput();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();
        // The tag provider runs only when server data is requested, and it gets the lookup
        // provider it needs to resolve tag registries.
        generator.addProvider(event.includeServer(), new GhostVillager_EntityTagGenerator(output, event.getLookupProvider(), existingFileHelper));
        // These three run only for client data generation.
        generator.addProvider(event.includeClient(), new GhostVillager_ItemModelGenerator(output, existingFileHelper));
        generator.addProvider(event.includeClient(), new GhostVillager_LanguageFileGenerator(output));
        generator.addProvider(event.includeClient(), new GhostVillager_SoundsJsonGenerator(output, existingFileHelper));
    }

}
