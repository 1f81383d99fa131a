/*
 * Ticks a bell in a test village built by GhostVillager_Start and counts the ghosts within 36
 * blocks of it. The base case is a night village whose meeting point at the bell is claimed, which
 * spawns ghosts. Each negative case changes one condition and expects no ghost: daytime, the
 * mob-spawning rule, the game time, an unclaimed or different point type, or the ground.
 */
package mors.ghost_villager.mixin;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import mors.ghost_villager.entity.GhostVillagerEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.entity.BellBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import start.GhostVillager_Start;

class BellBlockEntityMixinTest {
	private static final BlockPos BELL = new BlockPos(0, 64, 0);
	/**
	 * 36 blocks on each side of the bell, wide enough to take in the 0 to 23 spawn offsets checked
	 * below.
	 */
	private static final AABB NEAR = new AABB(BELL).inflate(36.0D);

	@BeforeAll
	static void load() throws Exception {
		GhostVillager_Start.load();
	}

	private static ServerLevel nightVillage() {
		ServerLevel level = GhostVillager_Start.village(BELL, PoiTypes.MEETING, true);
		level.setDayTime(18000L);
		return level;
	}

	// 1000 bell ticks at one game time: with a 5% roll, ghosts spawn unless a rule forbids it.
	private static List<GhostVillagerEntity> ring(ServerLevel level) throws ReflectiveOperationException {
		for (int tick = 0; tick < 1000; ++tick)
			GhostVillager_Start.tickBell(level, BELL, new BlockState("bell"), new BellBlockEntity());
		return level.getEntitiesOfClass(GhostVillagerEntity.class, NEAR);
	}

	@Test
	void anOccupiedBellAtNightSpawnsAppearingGhostsOnTheGroundToPlusXAndZUpToThree() throws ReflectiveOperationException {
		ServerLevel level = nightVillage();
		List<GhostVillagerEntity> ghosts = ring(level);
		// Exactly three even after 1000 tries; at a 5% roll about 50 would succeed, so a cap must
		// stop the rest.
		assertEquals(3, ghosts.size());
		for (GhostVillagerEntity ghost : ghosts) {
			assertTrue(ghost.mustAppear());
			assertTrue(ghost.isInvisible());
			BlockPos pos = ghost.blockPosition();
			// Ghosts land only at offsets 0 to 23 from the bell on x and z, never at negative
			// offsets.
			assertTrue(pos.getX() >= 0 && pos.getX() <= 23 && pos.getZ() >= 0 && pos.getZ() <= 23, pos::toString);
			// y must equal the motion-blocking height that ignores leaves, so the ghost stands on
			// the ground.
			assertEquals(level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, pos.getX(), pos.getZ()), pos.getY());
		}
	}

	@Test
	void noGhostByDayWithoutMobSpawningOffTheBeatOrBesideAnUnclaimedOrOtherPoint() throws ReflectiveOperationException {
		ServerLevel day = nightVillage();
		day.setDayTime(1000L);
		assertTrue(ring(day).isEmpty());

		ServerLevel noMobSpawning = nightVillage();
		noMobSpawning.getGameRules().set(GameRules.RULE_DOMOBSPAWNING, false);
		assertTrue(ring(noMobSpawning).isEmpty());

		ServerLevel offBeat = nightVillage();
		// One level tick moves the game time off the beat that the bell spawns on.
		offBeat.tick();
		assertTrue(ring(offBeat).isEmpty());

		ServerLevel unclaimed = GhostVillager_Start.village(BELL, PoiTypes.MEETING, false);
		unclaimed.setDayTime(18000L);
		assertTrue(ring(unclaimed).isEmpty());

		// Same registry but the path "home", so it is not the meeting point.
		ServerLevel home = GhostVillager_Start.village(BELL, new ResourceKey<>(PoiTypes.MEETING.registry(), ResourceLocation.withDefaultNamespace("home")), true);
		home.setDayTime(18000L);
		assertTrue(ring(home).isEmpty());
	}

	@Test
	void noGhostWhereTheGroundIsAirOrLeavesHangAbove() throws ReflectiveOperationException {
		ServerLevel noGround = nightVillage();
		ServerLevel canopy = nightVillage();
		// Clearing y 63 and 64 over the 24x24 spawn square leaves no ground, and leaves at y 65
		// and 66 over it must block spawning even with ground below.
		for (int x = 0; x < 24; ++x)
			for (int z = 0; z < 24; ++z) {
				noGround.setBlockAndUpdate(new BlockPos(x, 63, z), BlockState.AIR);
				noGround.setBlockAndUpdate(new BlockPos(x, 64, z), BlockState.AIR);
				canopy.setBlockAndUpdate(new BlockPos(x, 65, z), new BlockState("oak_leaves"));
				canopy.setBlockAndUpdate(new BlockPos(x, 66, z), new BlockState("oak_leaves"));
			}
		assertTrue(ring(noGround).isEmpty());
		assertTrue(ring(canopy).isEmpty());
	}
}
