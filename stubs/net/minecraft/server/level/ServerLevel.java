// Stand-in for Minecraft 1.21.1's ServerLevel.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ServerLevel extends Level implements ServerLevelAccessor {
	private final PoiManager poiManager = new PoiManager();

	public ServerLevel() {
		super(false);
	}

	public PoiManager getPoiManager() {
		return poiManager;
	}

	/**
	 * Prints and returns count; Minecraft returns the number of players sent to.
	 */
	public int sendParticles(ParticleOptions particle, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
		System.out.printf("[particles to clients] %d %s at %.1f, %.1f, %.1f%n", count, particle.name(), x, y, z);
		return count;
	}
}
