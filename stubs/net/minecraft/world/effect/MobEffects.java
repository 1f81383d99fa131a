// Stand-in for Minecraft 1.21.1's MobEffects.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;

public final class MobEffects {
	public static final ResourceLocation MOVEMENT_SLOWDOWN = ResourceLocation.withDefaultNamespace("slowness");
}
