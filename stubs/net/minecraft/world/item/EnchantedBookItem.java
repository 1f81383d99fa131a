// Stand-in for Minecraft 1.21.1's EnchantedBookItem.
package net.minecraft.world.item;

import net.minecraft.world.item.enchantment.EnchantmentInstance;

public class EnchantedBookItem {
	public static ItemStack createForEnchantment(EnchantmentInstance instance) {
		ItemStack stack = new ItemStack(Items.ENCHANTED_BOOK);
		stack.getStoredEnchantments().put(instance.enchantment, instance.level);
		return stack;
	}
}
