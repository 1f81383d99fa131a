/*
 * Fabric entry point that runs the shared mod setup, then gives the ghost villager entity type its
 * default attributes and adds its spawn egg to a creative inventory tab.
 */
package mors.ghost_villager.fabric;

import mors.ghost_villager.GhostVillager_Main;
import mors.ghost_villager.entity.GhostVillagerEntity;
import mors.ghost_villager.registry.GhostVillager_Entities;
import mors.ghost_villager.registry.GhostVillager_Items;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1802;
import net.minecraft.class_7706;

public final class GhostVillager_MainFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        GhostVillager_Main.init();

        registerAttribute();

        // Add the spawn egg to the creative tab, placed after an existing vanilla item
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40205).register(content -> {
            // This callback runs when the tab's entries are assembled, so the spawn egg holder is
            // read then, not during onInitialize.
            content.addAfter(class_1802.field_8265, GhostVillager_Items.GHOST_VILLAGER_SPAWN_EGG.get());
        });
    }

    /**
     * Pairs the entity type with the attribute set built by createAttributes(); it is public and
     * static so it can be called outside onInitialize.
     */
    public static void registerAttribute() {
        FabricDefaultAttributeRegistry.register(GhostVillager_Entities.GHOST_VILLAGER.get(), GhostVillagerEntity.createAttributes());
    }
}
