// Stand-in for Minecraft 1.21.1's Player.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
	private final Map<InteractionHand, ItemStack> hands = new HashMap<>();
	private final Map<ResourceLocation, Integer> stats = new HashMap<>();

	public Player(Level level) {
		super(null, level);
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return hands.getOrDefault(hand, ItemStack.EMPTY);
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		hands.put(hand, stack);
	}

	/**
	 * Counts in memory here, while Minecraft's base Player records nothing and only ServerPlayer
	 * keeps stats.
	 */
	public void awardStat(ResourceLocation stat) {
		stats.merge(stat, 1, Integer::sum);
	}

	public int getStat(ResourceLocation stat) {
		return stats.getOrDefault(stat, 0);
	}
}
