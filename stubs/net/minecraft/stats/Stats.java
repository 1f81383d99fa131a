// Stand-in for Minecraft 1.21.1's Stats.
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;

public final class Stats {
	public static final ResourceLocation TALKED_TO_VILLAGER = ResourceLocation.withDefaultNamespace("talked_to_villager");
}
