package mors.ghost_villager;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import mors.ghost_villager.client.GhostVillagerModel;
import mors.ghost_villager.client.GhostVillagerRenderer;
import mors.ghost_villager.registry.GhostVillager_Entities;
import mors.ghost_villager.registry.GhostVillager_Items;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import start.GhostVillager_Start;

class GhostVillager_StartTest {

	@BeforeAll
	static void load() throws Exception {
		GhostVillager_Start.load();
	}

	private static ResourceLocation id(String path) {
		return ResourceLocation.fromNamespaceAndPath("ghost_villager", path);
	}

	@Test
	void startRegistersTheGhostItsEggAndSoundsAndPutsTheEggAfterTheGhastEgg() {
		assertSame(GhostVillager_Entities.GHOST_VILLAGER.get(), BuiltInRegistries.ENTITY_TYPE.get(id("ghost_villager")));
		assertSame(GhostVillager_Items.GHOST_VILLAGER_SPAWN_EGG.get(), BuiltInRegistries.ITEM.get(id("ghost_villager_spawn_egg")));
		for (String sound : List.of("idle", "yes", "no", "poof"))
			assertNotNull(BuiltInRegistries.SOUND_EVENT.get(id("entity.ghost_villager." + sound)), sound);
		assertEquals(20.0F, GhostVillager_Entities.GHOST_VILLAGER.get().create(new ServerLevel()).getHealth());
		List<Item> eggs = GhostVillager_Start.SPAWN_EGGS.stream().map(ItemStack::getItem).toList();
		assertEquals(eggs.indexOf(Items.GHAST_SPAWN_EGG) + 1, eggs.indexOf(GhostVillager_Items.GHOST_VILLAGER_SPAWN_EGG.get()));
	}

	@Test
	void clientStartRegistersTheLayerAndARendererThatBakesIt() {
		assertTrue(GhostVillager_Start.LAYERS.layers.containsKey(GhostVillagerModel.LAYER_LOCATION));
		GhostVillagerRenderer renderer = (GhostVillagerRenderer) GhostVillager_Start.renderer(GhostVillager_Entities.GHOST_VILLAGER.get());
		assertNotNull(renderer.getModel());
	}
}
