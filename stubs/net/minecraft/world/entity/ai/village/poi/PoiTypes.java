// Stand-in for Minecraft 1.21.1's PoiTypes.
package net.minecraft.world.entity.ai.village.poi;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class PoiTypes {
	public static final ResourceKey<PoiType> MEETING = new ResourceKey<>(ResourceLocation.withDefaultNamespace("point_of_interest_type"), ResourceLocation.withDefaultNamespace("meeting"));
}
