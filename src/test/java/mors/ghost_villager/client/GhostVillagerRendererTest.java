/*
 * Draws ghosts through the registered renderer into a buffer source that records what it is given.
 * Each draw asks the source for render types, which are recorded in renderTypes. The consumer it
 * returns appends every vertex's x, y and z to vertices. JUnit creates a fresh instance per test,
 * so both lists start empty in each test. The tests cover the texture and badge per villager
 * level, reuse of render types across frames, and the vertex changes made by the spawn and vanish
 * animations.
 */
package mors.ghost_villager.client;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import mors.ghost_villager.entity.GhostVillagerEntity;
import mors.ghost_villager.registry.GhostVillager_Entities;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import start.GhostVillager_Start;

class GhostVillagerRendererTest {
	private final List<RenderType> renderTypes = new ArrayList<>();
	private final List<Float> vertices = new ArrayList<>();

	@BeforeAll
	static void load() throws Exception {
		GhostVillager_Start.load();
	}

	private static GhostVillagerEntity ghost(int villagerLevel) {
		GhostVillagerEntity ghost = GhostVillager_Entities.GHOST_VILLAGER.get().create(new Level(true));
		ghost.setVillagerLevel(villagerLevel);
		return ghost;
	}

	private void draw(GhostVillagerEntity ghost) {
		// The lambda is the buffer source; every vertex ends up as three floats in vertices.
		GhostVillager_Start.renderer(GhostVillager_Entities.GHOST_VILLAGER.get()).render(ghost, 0.0F, 0.0F, new PoseStack(), renderType -> {
			renderTypes.add(renderType);
			return (x, y, z) -> vertices.addAll(List.of(x, y, z));
		}, 0xF000F0);
	}

	// The first frame's vertices after the ghost has lived six ticks.
	private List<Float> pose(GhostVillagerEntity ghost) {
		// Six ticks is short of the 16-tick appear time and the 15-tick vanish time used by the
		// model.
		for (int tick = 0; tick < 6; ++tick)
			ghost.tick();
		draw(ghost);
		// Copies, then clears, so the next pose call starts from an empty list.
		List<Float> pose = List.copyOf(vertices);
		vertices.clear();
		return pose;
	}

	@Test
	void aLevelThreeGhostDrawsInItsTextureAndTheGoldBadgeAndReusesTheRenderTypes() {
		GhostVillagerEntity ghost = ghost(3);
		draw(ghost);
		draw(ghost);
		// Two draws of one visible ghost give four requests: body and then badge, once per frame.
		assertEquals(4, renderTypes.size());
		assertTrue(renderTypes.get(0).toString().contains("texture ghost_villager:textures/entity/ghost_villager/ghost_villager.png"), renderTypes::toString);
		assertTrue(renderTypes.get(1).toString().contains("texture ghost_villager:textures/entity/ghost_villager/profession_level/gold.png"), renderTypes::toString);
		// assertSame rather than assertEquals: the renderer must hand back the same RenderType
		// object for the same texture on every frame.
		assertSame(renderTypes.get(0), renderTypes.get(2));
		assertSame(renderTypes.get(1), renderTypes.get(3));
	}

	@Test
	void eachLevelHasItsBadgeAndNoneShowsWhileInvisible() {
		// The index is the villager level; levels 0 and 6, outside 1 to 5, fall back to the stone
		// badge like level 1.
		String[] badges = {"stone", "stone", "iron", "gold", "emerald", "diamond", "stone"};
		for (int villagerLevel = 0; villagerLevel < badges.length; ++villagerLevel) {
			renderTypes.clear();
			draw(ghost(villagerLevel));
			assertTrue(renderTypes.get(1).toString().contains("profession_level/" + badges[villagerLevel] + ".png"), renderTypes::toString);
		}

		renderTypes.clear();
		GhostVillagerEntity invisible = ghost(3);
		invisible.setInvisible(true);
		draw(invisible);
		// An invisible ghost still requests one render type but no badge.
		assertEquals(1, renderTypes.size());
	}

	@Test
	void theSpawnAndVanishAnimationsMoveTheModelAwayFromItsIdlePose() {
		List<Float> idle = pose(ghost(1));
		GhostVillagerEntity appearing = ghost(1);
		appearing.setMustAppear(true);
		GhostVillagerEntity vanishing = ghost(1);
		vanishing.setMustDie(true);
		List<Float> appearingPose = pose(appearing);
		// An equal vertex count shows that only positions change, not which parts are drawn.
		assertEquals(idle.size(), appearingPose.size());
		assertNotEquals(idle, appearingPose);
		assertNotEquals(idle, pose(vanishing));
	}
}
