// Stand-in for Minecraft 1.21.1's MerchantOffer.
package net.minecraft.world.item.trading;

import java.util.Optional;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
	private final ItemCost baseCostA;
	private final Optional<ItemCost> costB;
	private final ItemStack result;
	private int uses;
	private final int maxUses;
	private final int xp;
	private final float priceMultiplier;

	public MerchantOffer(ItemCost baseCostA, Optional<ItemCost> costB, ItemStack result, int maxUses, int xp, float priceMultiplier) {
		this.baseCostA = baseCostA;
		this.costB = costB;
		this.result = result;
		this.maxUses = maxUses;
		this.xp = xp;
		this.priceMultiplier = priceMultiplier;
	}

	public MerchantOffer(ItemCost baseCostA, ItemStack result, int maxUses, int xp, float priceMultiplier) {
		this(baseCostA, Optional.empty(), result, maxUses, xp, priceMultiplier);
	}

	public ItemCost getItemCostA() {
		return baseCostA;
	}

	public Optional<ItemCost> getItemCostB() {
		return costB;
	}

	public ItemStack getResult() {
		return result;
	}

	public int getXp() {
		return xp;
	}

	/**
	 * Fixed true here, while Minecraft returns the offer's own reward flag.
	 */
	public boolean shouldRewardExp() {
		return true;
	}

	public void increaseUses() {
		++uses;
	}

	@Override
	public String toString() {
		return baseCostA + costB.map(cost -> " + " + cost).orElse("") + " -> " + result + " (used " + uses + "/" + maxUses + ", " + xp + " xp, price x" + priceMultiplier + ")";
	}
}
