// Stand-in for Minecraft 1.21.1's EnchantmentProvider.
package net.minecraft.world.item.enchantment.providers;

public interface EnchantmentProvider {
}
