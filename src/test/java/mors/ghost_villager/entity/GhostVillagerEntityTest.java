/*
 * Drives a ghost through server ticks in a level that records every particle it is asked to add.
 * The tests check the spawn-in timing and the delay from a hit, or from daylight, to removal. They
 * also check what survives a save and load. Each ghost is spawned at night through finalizeSpawn
 * and addFreshEntity, the same path a spawned mob takes.
 */
package mors.ghost_villager.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import mors.ghost_villager.registry.GhostVillager_Entities;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.MobSpawnType;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import start.GhostVillager_Start;

class GhostVillagerEntityTest {
	private final List<ParticleOptions> particles = new ArrayList<>();
	/**
	 * Only the particle type is recorded; positions and speeds are dropped.
	 */
	private final ServerLevel level = new ServerLevel() {
		@Override
		public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			particles.add(particle);
		}
	};

	@BeforeAll
	static void load() throws Exception {
		GhostVillager_Start.load();
	}

	private GhostVillagerEntity spawnAtNight() {
		level.setDayTime(18000L);
		GhostVillagerEntity ghost = GhostVillager_Entities.GHOST_VILLAGER.get().create(level);
		ghost.finalizeSpawn(level, level.getCurrentDifficultyAt(ghost.blockPosition()), MobSpawnType.EVENT, null);
		level.addFreshEntity(ghost);
		return ghost;
	}

	private void ticks(int count) {
		for (int tick = 0; tick < count; ++tick)
			level.tick();
	}

	@Test
	void ghostIsHiddenForItsFirstTickAppearsFor16TicksAndVanishes15TicksAfterAHit() {
		// Timeline: hidden after tick 1, visible from tick 2, still appearing after tick 15, and
		// done appearing after tick 16.
		GhostVillagerEntity ghost = spawnAtNight();
		ticks(1);
		assertTrue(ghost.isInvisible());
		ticks(1);
		assertFalse(ghost.isInvisible());
		ticks(13);
		assertTrue(ghost.mustAppear());
		ticks(1);
		assertFalse(ghost.mustAppear());

		// A hit of 1 starts the vanish; removal and the flash particle come on the 15th tick after
		// it, not the 14th.
		ghost.hurt(level.damageSources().magic(), 1.0F);
		ticks(14);
		assertFalse(ghost.isRemoved());
		assertTrue(particles.isEmpty());
		ticks(1);
		assertTrue(ghost.isRemoved());
		assertTrue(particles.contains(ParticleTypes.FLASH));
	}

	@Test
	void aHitOfZeroChangesNothingButDaylightAloneMakesItVanish() {
		GhostVillagerEntity ghost = spawnAtNight();
		// Zero damage must not start the vanish, even after 30 ticks.
		ghost.hurt(level.damageSources().magic(), 0.0F);
		ticks(30);
		assertFalse(ghost.mustDie());
		assertTrue(ghost.isAlive());

		// Switching to daytime starts the dying within one tick, and 15 more ticks remove the
		// ghost.
		level.setDayTime(1000L);
		ticks(1);
		assertTrue(ghost.mustDie());
		ticks(15);
		assertTrue(ghost.isRemoved());
	}

	@Test
	void saveAndLoadKeepTheGhostsStateAndAMissingLevelReadsAsZero() {
		GhostVillagerEntity ghost = spawnAtNight();
		ghost.setMustDie(true);
		ghost.setVillagerXp(12);
		ghost.setVillagerLevel(3);
		GhostVillagerEntity loaded = GhostVillager_Entities.GHOST_VILLAGER.get().create(level);
		loaded.load(ghost.saveWithoutId(new CompoundTag()));
		assertTrue(loaded.mustDie());
		// The saved ghost was never ticked, so its appear flag stays set and the load must keep
		// it.
		assertTrue(loaded.mustAppear());
		assertEquals(12, loaded.getVillagerXp());
		assertEquals(3, loaded.getVillagerLevel());

		// Loading an empty tag into the same ghost sets its level to 0 instead of keeping the
		// earlier 3.
		loaded.load(new CompoundTag());
		assertEquals(0, loaded.getVillagerLevel());
	}
}
