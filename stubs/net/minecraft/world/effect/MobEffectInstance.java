// Stand-in for Minecraft 1.21.1's MobEffectInstance.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;

public class MobEffectInstance {
	private final ResourceLocation effect;
	private int duration;

	public MobEffectInstance(ResourceLocation effect, int duration, int amplifier) {
		this.effect = effect;
		this.duration = duration;
	}

	public ResourceLocation getEffect() {
		return effect;
	}

	public int getDuration() {
		return duration;
	}

	public boolean tick() {
		// True when expired; Minecraft's tick returns true while time remains.
		return --duration <= 0;
	}
}
