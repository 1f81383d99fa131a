// Stand-in for Minecraft 1.21.1's ItemStack.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
	private final Item item;
	private int count;
	private final Map<Holder<Enchantment>, Integer> storedEnchantments = new LinkedHashMap<>();

	public ItemStack(Item item) {
		this(item, 1);
	}

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	public Item getItem() {
		return item;
	}

	public boolean is(Item other) {
		return item == other;
	}

	public boolean isEmpty() {
		return item == Items.AIR || count <= 0;
	}

	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * A live mutable map here, while Minecraft keeps these in an immutable data component.
	 */
	public Map<Holder<Enchantment>, Integer> getStoredEnchantments() {
		return storedEnchantments;
	}

	/**
	 * Copies empty stacks too, where Minecraft returns EMPTY.
	 */
	public ItemStack copy() {
		ItemStack copy = new ItemStack(item, count);
		copy.storedEnchantments.putAll(storedEnchantments);
		return copy;
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(count + " " + item);
		storedEnchantments.forEach((enchantment, level) -> text.append(" [").append(((Holder.Reference<Enchantment>) enchantment).key().location()).append(' ').append(level).append(']'));
		return text.toString();
	}
}
