// Stand-in for Minecraft 1.21.1's EnchantmentHelper.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.providers.EnchantmentProvider;

public class EnchantmentHelper {
	// The stand-in's worlds hold no enchantment providers.
	public static void enchantItemFromProvider(ItemStack stack, RegistryAccess registries, ResourceKey<EnchantmentProvider> provider, DifficultyInstance difficulty, RandomSource random) {
		// Always throws, while Minecraft leaves the stack unchanged when the provider is absent.
		throw new IllegalStateException("Missing enchantment provider: " + provider);
	}
}
