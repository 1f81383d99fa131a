// Stand-in for Minecraft 1.21.1's DamageSources.
package net.minecraft.world.damagesource;

public class DamageSources {
	public DamageSource magic() {
		return new DamageSource("magic");
	}
}
