/*
 * Client-only mod entry point that, on the mod event bus, registers the ghost villager's model
 * layer and binds its entity type to its renderer.
 */
package mors.ghost_villager.neoforge;

import mors.ghost_villager.client.GhostVillagerModel;
import mors.ghost_villager.client.GhostVillagerRenderer;
import mors.ghost_villager.registry.GhostVillager_Entities;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(modid = "ghost_villager", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
@Mod(value = "ghost_villager", dist = Dist.CLIENT)
public class GhostVillager_ClientNeoForge {

	public GhostVillager_ClientNeoForge(IEventBus modEventBus) {
	}

	@SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // This binds the layer location to the model's createLayer definition so the layer can be
        // baked on the client.
        event.registerLayerDefinition(GhostVillagerModel.LAYER_LOCATION, GhostVillagerModel::createLayer);
    }

	@SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// GHOST_VILLAGER.get() needs the entity type already registered, which is the case by the
		// time renderers are registered.
		event.registerEntityRenderer(GhostVillager_Entities.GHOST_VILLAGER.get(), GhostVillagerRenderer::new);
    }

}
