/*
 * Loads the mod once through GhostVillager_Start, then checks three things. Starting must register
 * the entity, its spawn egg and four sounds. The client side must register the model layer and a
 * renderer that has a model. A data run must write the expected tag, item model, language and
 * sound files. Registry lookups are compared with assertSame, so the registry must hold the very
 * objects the suppliers return.
 */
package mors.ghost_villager;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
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
import org.junit.jupiter.api.io.TempDir;

import start.GhostVillager_Start;

class GhostVillager_StartTest {

	@BeforeAll
	static void load() throws Exception {
		// Registration must happen before any test reads a supplier, since get() on an
		// unregistered supplier throws.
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
		// Spawn eggs in the order GhostVillager_Start collected them for the creative tab.
		List<Item> eggs = GhostVillager_Start.SPAWN_EGGS.stream().map(ItemStack::getItem).toList();
		// The ghost egg must come right after the ghast egg; with the ghast egg at index 10 the
		// ghost egg must be at 11. If the ghast egg were absent, indexOf gives -1 and the ghost
		// egg would be expected at 0.
		assertEquals(eggs.indexOf(Items.GHAST_SPAWN_EGG) + 1, eggs.indexOf(GhostVillager_Items.GHOST_VILLAGER_SPAWN_EGG.get()));
	}

	@Test
	void clientStartRegistersTheLayerAndARendererThatBakesIt() {
		assertTrue(GhostVillager_Start.LAYERS.layers.containsKey(GhostVillagerModel.LAYER_LOCATION));
		// The cast fails if the factory registered for the type builds any other renderer class; a
		// non-null model shows the layer was baked.
		GhostVillagerRenderer renderer = (GhostVillagerRenderer) GhostVillager_Start.renderer(GhostVillager_Entities.GHOST_VILLAGER.get());
		assertNotNull(renderer.getModel());
	}

	private static JsonObject json(Path folder, String file) throws Exception {
		// A missing file makes Files.readString throw NoSuchFileException, and a file that is not
		// a JSON object fails in getAsJsonObject; either way the test fails.
		return JsonParser.parseString(Files.readString(folder.resolve(file))).getAsJsonObject();
	}

	@Test
	void dataRunWritesTagsEggModelLanguageFileAndSounds(@TempDir Path folder) throws Exception {
		// Writes into JUnit's temporary folder, which is deleted after the test.
		GhostVillager_Start.dataRun(folder);
		for (String tag : List.of("undead", "fall_damage_immune"))
			assertEquals("[\"ghost_villager:ghost_villager\"]", json(folder, "data/minecraft/tags/entity_type/" + tag + ".json").get("values").toString());
		assertEquals("minecraft:item/template_spawn_egg", json(folder, "assets/ghost_villager/models/item/ghost_villager_spawn_egg.json").get("parent").getAsString());
		JsonObject lang = json(folder, "assets/ghost_villager/lang/en_us.json");
		assertEquals("Ghost Villager", lang.get("entity.ghost_villager.ghost_villager").getAsString());
		assertEquals("Ghost Villager Spawn Egg", lang.get("item.ghost_villager.ghost_villager_spawn_egg").getAsString());
		JsonObject sounds = json(folder, "assets/ghost_villager/sounds.json");
		for (String sound : List.of("idle", "yes", "no", "poof")) {
			assertNotNull(lang.get("subtitles.ghost_villager.entity.ghost_villager." + sound), sound);
			JsonObject event = sounds.getAsJsonObject("entity.ghost_villager." + sound);
			assertEquals("subtitles.ghost_villager.entity.ghost_villager." + sound, event.get("subtitle").getAsString());
			// Each event lists three files, the third ending in 3; for idle that is
			// ghost_villager_idle3.
			assertEquals("ghost_villager:entity/ghost_villager/ghost_villager_" + sound + "3", event.getAsJsonArray("sounds").get(2).getAsString());
			assertEquals(3, event.getAsJsonArray("sounds").size());
		}
	}
}
