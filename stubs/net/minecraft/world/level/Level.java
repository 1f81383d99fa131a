// Stand-in for Minecraft 1.21.1's Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public class Level {
	public static final int MIN_Y = -64, MAX_Y = 320;
	public final boolean isClientSide;
	public final RandomSource random = new RandomSource();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private final GameRules gameRules = new GameRules();
	private final RegistryAccess registryAccess = new RegistryAccess();
	private final DamageSources damageSources = new DamageSources();
	private long gameTime, dayTime;

	public Level(boolean isClientSide) {
		this.isClientSide = isClientSide;
	}

	public boolean isClientSide() {
		return isClientSide;
	}

	public void tick() {
		++gameTime;
		++dayTime;
		for (Entity entity : List.copyOf(entities))
			entity.tick();
		entities.removeIf(Entity::isRemoved);
	}

	public long getGameTime() {
		return gameTime;
	}

	public void setDayTime(long dayTime) {
		this.dayTime = dayTime;
	}

	/**
	 * Night is day time 13000 to 22999 modulo 24000, so 37000 gives 13000, which is night;
	 * Minecraft uses sky darkness instead.
	 */
	public boolean isDay() {
		long time = dayTime % 24000L;
		return time < 13000L || time >= 23000L;
	}

	public boolean isNight() {
		return !isDay();
	}

	public GameRules getGameRules() {
		return gameRules;
	}

	public RegistryAccess registryAccess() {
		return registryAccess;
	}

	public DamageSources damageSources() {
		return damageSources;
	}

	/**
	 * A fresh default on each call, ignoring position and time.
	 */
	public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
		return new DifficultyInstance();
	}

	public void setBlockAndUpdate(BlockPos pos, BlockState state) {
		if (state.isAir())
			blocks.remove(pos);
		else
			blocks.put(pos, state);
	}

	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos, BlockState.AIR);
	}

	// A chunk is loaded once the level holds a block in it.
	public boolean hasChunkAt(BlockPos pos) {
		return blocks.keySet().stream().anyMatch(block -> block.getX() >> 4 == pos.getX() >> 4 && block.getZ() >> 4 == pos.getZ() >> 4);
	}

	// The Y just above the highest block of the column, leaves left out.
	public int getHeight(Heightmap.Types type, int x, int z) {
		for (int y = MAX_Y - 1; y >= MIN_Y; --y) {
			BlockState state = getBlockState(new BlockPos(x, y, z));
			if (!state.isAir() && !state.name().endsWith("leaves"))
				return y + 1;
		}
		return MIN_Y;
	}

	public boolean addFreshEntity(Entity entity) {
		return entities.add(entity);
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
		return entities.stream().filter(type::isInstance).map(type::cast).filter(entity -> !entity.isRemoved() && entity.getBoundingBox().intersects(box)).toList();
	}

	/**
	 * Handled at once on this entity, while Minecraft's server sends the event to clients.
	 */
	public void broadcastEntityEvent(Entity entity, byte id) {
		entity.handleEntityEvent(id);
	}

	/**
	 * Prints rather than spawning a particle.
	 */
	public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		System.out.printf("[particle] %s at %.1f, %.1f, %.1f%n", particle.name(), x, y, z);
	}
}
