/*
 * Registers the ghost villager's client-side model layer and renderer on the mod event bus, and
 * only on the client. The class-level annotation wires up the two static handlers, so the
 * constructor has no work to do.
 */
package mors.ghost_villager.forge;

import mors.ghost_villager.client.GhostVillagerModel;
import mors.ghost_villager.client.GhostVillagerRenderer;
import mors.ghost_villager.registry.GhostVillager_Entities;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ghost_villager", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class GhostVillager_ClientForge {
    public GhostVillager_ClientForge(IEventBus modEventBus) {
    }

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // GhostVillagerModel::createLayer is handed over as a supplier rather than called here, so
        // the layer definition is only built when the event asks for it.
        event.registerLayerDefinition(GhostVillagerModel.LAYER_LOCATION, GhostVillagerModel::createLayer);
    }

    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // get() resolves the registered entity type. The constructor reference acts as the
        // renderer factory, which receives a renderer context when it is called.
        event.registerEntityRenderer(GhostVillager_Entities.GHOST_VILLAGER.get(), GhostVillagerRenderer::new);
    }
}
