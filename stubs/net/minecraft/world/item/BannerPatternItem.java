// Stand-in for Minecraft 1.21.1's BannerPatternItem.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;

public class BannerPatternItem extends Item {
	private final TagKey<?> bannerPattern;

	public BannerPatternItem(TagKey<?> bannerPattern, Properties properties) {
		super(properties);
		this.bannerPattern = bannerPattern;
	}

	public TagKey<?> getBannerPattern() {
		return bannerPattern;
	}
}
