// Stand-in for Minecraft 1.21.1's Items.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Items {
	public static final Item AIR = register("air");
	public static final Item FOX_SPAWN_EGG = register("fox_spawn_egg");
	public static final Item GHAST_SPAWN_EGG = register("ghast_spawn_egg");
	public static final Item GLOW_SQUID_SPAWN_EGG = register("glow_squid_spawn_egg");
	public static final Item EMERALD_BLOCK = register("emerald_block");
	public static final Item BOOK = register("book");
	public static final Item ENCHANTED_BOOK = register("enchanted_book");
	public static final Item BLAZE_ROD = register("blaze_rod");
	public static final Item ENDER_PEARL = register("ender_pearl");
	public static final Item GHAST_TEAR = register("ghast_tear");
	public static final Item TOTEM_OF_UNDYING = register("totem_of_undying");
	public static final Item SHULKER_BOX = register("shulker_box");
	public static final Item ELYTRA = register("elytra");
	public static final Item NETHER_STAR = register("nether_star");

	/**
	 * Makes every item a plain Item, while Minecraft uses subclasses such as SpawnEggItem and
	 * BlockItem.
	 */
	private static Item register(String name) {
		return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), new Item(new Item.Properties()));
	}
}
