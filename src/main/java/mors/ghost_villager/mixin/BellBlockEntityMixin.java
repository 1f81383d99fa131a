/*
 * Hooks the end of each bell's server tick to occasionally spawn a ghost villager near a bell that
 * villagers use as their meeting point at night. The checks run in two stages. First come cheap
 * tests: once every 100 game ticks, night, mob spawning enabled, and fewer than 3 ghosts nearby.
 * Then the bell must be a meeting-point POI with an occupied meeting point beside it, followed by
 * a 5% roll. A surface spot up to 23 blocks away in positive x and z is tried once, and the spawn
 * is abandoned if that spot is unsuitable.
 */
package mors.ghost_villager.mixin;

import mors.ghost_villager.GhostVillager_Main;
import mors.ghost_villager.entity.GhostVillagerEntity;
import mors.ghost_villager.registry.GhostVillager_Entities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BellBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BellBlockEntity.class)
public class BellBlockEntityMixin {

	/**
	 * TAIL means this runs after the vanilla bell tick logic, on every server tick of every loaded
	 * bell.
	 */
	@Inject(method = "serverTick(Lnet/minecraft/world/level/Level;Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/level/block/state/BlockState;Lnet/minecraft/world/level/block/entity/BellBlockEntity;)V", at = @At("TAIL"))
	private static void ghostVillager$spawnGhosts(Level level, BlockPos blockPos, BlockState blockState, BellBlockEntity bellBlockEntity, CallbackInfo ci) {
		// Only a server level has a POI manager and can add entities, so client ticks do nothing.
		if (level instanceof ServerLevel serverLevel) {
			// The cheap checks come first. Game time 1200 passes (1200 % 100 == 0) but 1250 does
			// not. The entity count uses the bell's block box grown 36 blocks in every direction,
			// capping ghosts there at 3.
			if (!(level.getGameTime() % 100L != 0L || !level.isNight() || !level.getGameRules().getBoolean(GameRules.RULE_DOMOBSPAWNING)) && level.getEntitiesOfClass(GhostVillagerEntity.class, new AABB(blockPos).inflate(36.0D)).size() < 3) {
				PoiManager poiManager = serverLevel.getPoiManager();
				poiManager.getType(blockPos).ifPresent((type) -> {
					if (type.is(PoiTypes.MEETING)) {
						// A distance of 1 includes the bell itself, so this asks whether a
						// villager has claimed this meeting point; unclaimed bells never spawn
						// ghosts.
						boolean hasUsers = poiManager.getInRange((holder) -> holder.is(PoiTypes.MEETING), blockPos, 1, PoiManager.Occupancy.IS_OCCUPIED).findAny().isPresent();
						// The check runs once per 100 ticks with a 5% chance, which averages one
						// spawn per 2000 ticks of qualifying night.
						if (hasUsers && serverLevel.random.nextFloat() < 0.05F) {
							// nextInt(24) yields 0..23, so a bell at x=10 picks x in 10..33,
							// always on the positive side.
							int x = blockPos.getX() + serverLevel.random.nextInt(24);
							int z = blockPos.getZ() + serverLevel.random.nextInt(24);
							// The heightmap value is the first y above the highest motion-blocking
							// non-leaf block, so y-1 is the surface block.
							int y = serverLevel.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
							BlockPos groundPos = new BlockPos(x, y - 1, z);
							BlockPos spawnPos = new BlockPos(x, y, z);
							// The spot needs a loaded chunk, a non-air block underfoot, and air at
							// both the feet and head positions; otherwise this attempt is skipped.
							if (serverLevel.hasChunkAt(spawnPos) && !serverLevel.getBlockState(groundPos).isAir() && serverLevel.getBlockState(spawnPos).isAir() && serverLevel.getBlockState(spawnPos.above()).isAir()) {
								GhostVillagerEntity ghost = GhostVillager_Entities.GHOST_VILLAGER.get().create(serverLevel);
								if (ghost != null) {
									ghost.moveTo(x, y, z, 0.0F, 0.0F);
									// finalizeSpawn runs before addFreshEntity, so the ghost joins
									// the world already initialised as an EVENT spawn.
									ghost.finalizeSpawn(serverLevel, serverLevel.getCurrentDifficultyAt(spawnPos), MobSpawnType.EVENT, null);
									serverLevel.addFreshEntity(ghost);
									serverLevel.sendParticles(ParticleTypes.FLASH, x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
									GhostVillager_Main.LOGGER.info("Ghost Villager has spawned on: X:{}, Y:{}, Z:{}", x, y, z);
								}
							}
						}
					}
				});
			}
		}
	}

}
