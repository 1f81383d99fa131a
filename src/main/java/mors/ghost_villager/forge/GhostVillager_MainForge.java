/*
 * Serves as the mod's entry point. The constructor first hands the mod event bus to Architectury
 * under the mod id, then runs the shared setup in GhostVillager_Main.init. Two static mod-bus
 * handlers then add what Forge collects through events: the ghost villager's attribute set, and
 * its spawn egg in one creative tab.
 */
package mors.ghost_villager.forge;

import dev.architectury.platform.forge.EventBuses;

import mors.ghost_villager.GhostVillager_Main;
import mors.ghost_villager.entity.GhostVillagerEntity;
import mors.ghost_villager.registry.GhostVillager_Entities;
import mors.ghost_villager.registry.GhostVillager_Items;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.jetbrains.annotations.NotNull;

@Mod.EventBusSubscriber(modid = "ghost_villager", bus = Mod.EventBusSubscriber.Bus.MOD)
@Mod("ghost_villager")
public final class GhostVillager_MainForge {
    public GhostVillager_MainForge() {
        // Submit our event bus to Architectury API.
        EventBuses.registerModEventBus("ghost_villager", FMLJavaModLoadingContext.get().getModEventBus());
        // Run our common setup.
        GhostVillager_Main.init();
    }

    @SubscribeEvent
    public static void registerAttribute(@NotNull EntityAttributeCreationEvent event) {
        // The event pairs the entity type with the attribute set built from createAttributes(). A
        // living entity type needs this entry before it can be spawned with attributes.
        event.put(GhostVillager_Entities.GHOST_VILLAGER.get(), GhostVillagerEntity.createAttributes().m_22265_());
    }

    @SubscribeEvent
    public static void modifyEntriesEvent(@NotNull BuildCreativeModeTabContentsEvent event) {
        // The event fires for every tab being built, so this check limits the egg to the single
        // tab CreativeModeTabs.f_256731_.
        if (event.getTabKey().equals(CreativeModeTabs.f_256731_)) {
            // The egg goes directly after the stack of Items.f_42564_. It is visible both in that
            // tab and in the search tab.
            event.getEntries().putAfter(
                    Items.f_42564_.m_7968_(),
                    GhostVillager_Items.GHOST_VILLAGER_SPAWN_EGG.get().m_7968_(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }
    }
}
