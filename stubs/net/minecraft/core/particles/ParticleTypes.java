// Stand-in for Minecraft 1.21.1's ParticleTypes.
package net.minecraft.core.particles;

public final class ParticleTypes {
	public static final ParticleOptions SOUL = new ParticleOptions("soul");
	public static final ParticleOptions CAMPFIRE_COSY_SMOKE = new ParticleOptions("campfire_cosy_smoke");
	public static final ParticleOptions FLASH = new ParticleOptions("flash");
}
