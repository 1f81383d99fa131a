// Stand-in for Minecraft 1.21.1's AbstractVillager.
package net.minecraft.world.entity.npc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public abstract class AbstractVillager extends AgeableMob {
	private Player tradingPlayer;
	protected MerchantOffers offers;

	protected AbstractVillager(EntityType<? extends AbstractVillager> type, Level level) {
		super(type, level);
	}

	/**
	 * No client-side check here, unlike Minecraft, which throws there.
	 */
	public MerchantOffers getOffers() {
		if (offers == null) {
			offers = new MerchantOffers();
			updateTrades();
		}
		return offers;
	}

	protected abstract void updateTrades();

	protected abstract void rewardTradeXp(MerchantOffer offer);

	protected void addOffersFromItemListings(MerchantOffers givenOffers, VillagerTrades.ItemListing[] listings, int max) {
		List<VillagerTrades.ItemListing> picks = new ArrayList<>(List.of(listings));
		Collections.shuffle(picks, random);
		int added = 0;
		for (VillagerTrades.ItemListing listing : picks) {
			if (added >= max)
				break;
			MerchantOffer offer = listing.getOffer(this, random);
			if (offer != null) {
				givenOffers.add(offer);
				++added;
			}
		}
	}

	public void setTradingPlayer(Player player) {
		tradingPlayer = player;
	}

	public Player getTradingPlayer() {
		return tradingPlayer;
	}

	public boolean isTrading() {
		return tradingPlayer != null;
	}

	public void notifyTrade(MerchantOffer offer) {
		offer.increaseUses();
		rewardTradeXp(offer);
		playSound(getNotifyTradeSound(), 1.0F, 1.0F);
	}

	/**
	 * Plays on every call, while Minecraft skips the client and rate-limits by ambient sound time.
	 */
	public void notifyTradeUpdated(ItemStack stack) {
		playSound(getTradeUpdatedSound(!stack.isEmpty()), 1.0F, 1.0F);
	}

	public boolean showProgressBar() {
		return false;
	}

	protected abstract SoundEvent getTradeUpdatedSound(boolean isYes);

	public abstract SoundEvent getNotifyTradeSound();

	/**
	 * Prints the offers to standard output instead of opening a merchant menu.
	 */
	public void openTradingScreen(Player player, Component name, int level) {
		System.out.println("[trade screen] " + name.getString() + ", level " + level + ":");
		for (MerchantOffer offer : getOffers())
			System.out.println("  " + offer);
	}
}
