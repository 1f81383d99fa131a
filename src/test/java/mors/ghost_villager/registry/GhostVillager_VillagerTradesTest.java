/*
 * Exercises the ghost's trading: right-click behaviour, the emerald-block offers at each level,
 * and offers when the enchantment registry is empty. It also covers the experience orbs and
 * level-ups that trades produce. The level subclass records every added orb's value in order, so
 * orbs.get(0) is the first trade's orb. Tests call notifyTrade directly and then tick the level,
 * because a level-up waits for ticks after trading stops.
 */
package mors.ghost_villager.registry;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import mors.ghost_villager.entity.GhostVillagerEntity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import start.GhostVillager_Start;

class GhostVillager_VillagerTradesTest {
	private final List<Integer> orbs = new ArrayList<>();
	private final ServerLevel level = new ServerLevel() {
		@Override
		public boolean addFreshEntity(Entity entity) {
			if (entity instanceof ExperienceOrb orb)
				orbs.add(orb.getValue());
			return super.addFreshEntity(entity);
		}
	};
	/**
	 * One player shared by every ghost in a test; the second test changes its main-hand item and
	 * then restores it.
	 */
	private final Player player = new Player(level);

	@BeforeAll
	static void load() throws Exception {
		GhostVillager_Start.load();
	}

	/**
	 * Night is set before each ghost is added, since daylight would make it vanish.
	 */
	private GhostVillagerEntity ghost(int villagerLevel) {
		level.setDayTime(18000L);
		GhostVillagerEntity ghost = GhostVillager_Entities.GHOST_VILLAGER.get().create(level);
		ghost.setVillagerLevel(villagerLevel);
		level.addFreshEntity(ghost);
		return ghost;
	}

	private void ticks(int count) {
		for (int tick = 0; tick < count; ++tick)
			level.tick();
	}

	@Test
	void rightClickTradesInEmeraldBlocksAndTenXpLevelsUpOnce40TicksPassWithNobodyTrading() {
		GhostVillagerEntity ghost = ghost(1);
		assertEquals(InteractionResult.CONSUME, ghost.mobInteract(player, InteractionHand.MAIN_HAND));
		assertSame(player, ghost.getTradingPlayer());
		assertEquals(1, player.getStat(Stats.TALKED_TO_VILLAGER));
		assertEquals(2, ghost.getOffers().size());
		for (MerchantOffer offer : ghost.getOffers())
			assertSame(Items.EMERALD_BLOCK, offer.getItemCostA().item());

		// Five trades while the player still trades do not level the ghost within 60 ticks. Once
		// setTradingPlayer(null) is called, the level-up comes on the 40th tick, not the 39th.
		for (int trade = 0; trade < 5; ++trade)
			ghost.notifyTrade(ghost.getOffers().get(0));
		ticks(60);
		assertEquals(1, ghost.getVillagerLevel());
		ghost.setTradingPlayer(null);
		ticks(39);
		assertEquals(1, ghost.getVillagerLevel());
		ticks(1);
		assertEquals(2, ghost.getVillagerLevel());
		// Level 1 shows 2 offers and level 2 shows 4, so the level-up adds two.
		assertEquals(4, ghost.getOffers().size());
		// 200 ticks is 10 seconds at 20 ticks a second.
		assertEquals(200, ghost.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getDuration());
	}

	@Test
	void noScreenWithAnEggInHandWhileTradingWhileDyingOrWithoutOffers() {
		GhostVillagerEntity withEgg = ghost(1);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(GhostVillager_Items.GHOST_VILLAGER_SPAWN_EGG.get()));
		// Holding the ghost's own egg gives PASS and starts no trade.
		assertEquals(InteractionResult.PASS, withEgg.mobInteract(player, InteractionHand.MAIN_HAND));
		assertFalse(withEgg.isTrading());
		// Restores an empty hand so the later ghosts in this test are clicked bare-handed.
		player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);

		GhostVillagerEntity trading = ghost(1);
		trading.setTradingPlayer(new Player(level));
		assertEquals(InteractionResult.PASS, trading.mobInteract(player, InteractionHand.MAIN_HAND));

		GhostVillagerEntity dying = ghost(1);
		dying.setMustDie(true);
		assertEquals(InteractionResult.PASS, dying.mobInteract(player, InteractionHand.MAIN_HAND));
		assertFalse(dying.isTrading());

		// Level 6 has no offers: the click is still consumed, but no trade starts.
		GhostVillagerEntity noOffers = ghost(6);
		assertEquals(InteractionResult.CONSUME, noOffers.mobInteract(player, InteractionHand.MAIN_HAND));
		assertFalse(noOffers.isTrading());
	}

	@Test
	void bookOffersCostEmeraldBlocksAndABookAndGiveAPlainBookWithoutTheEnchantment() {
		for (MerchantOffer offer : ghost(2).getOffers()) {
			assertSame(Items.EMERALD_BLOCK, offer.getItemCostA().item());
			// Book offers cost 4 to 6 emerald blocks plus one book.
			assertTrue(offer.getItemCostA().count() >= 4 && offer.getItemCostA().count() <= 6);
			assertEquals(new ItemCost(Items.BOOK), offer.getItemCostB().orElseThrow());
			assertSame(Items.ENCHANTED_BOOK, offer.getResult().getItem());
			offer.getResult().getStoredEnchantments().forEach((enchantment, enchantmentLevel) ->
					assertEquals(enchantment.is(Enchantments.EFFICIENCY) ? 5 : 4, enchantmentLevel));
		}

		// With an empty enchantment registry there is nothing to enchant with, so the level 3
		// offers give a plain book.
		level.registryAccess().registries.put(Registries.ENCHANTMENT, new Registry<>(Registries.ENCHANTMENT));
		for (MerchantOffer offer : ghost(3).getOffers()) {
			assertSame(Items.BOOK, offer.getResult().getItem());
			assertTrue(offer.getResult().getStoredEnchantments().isEmpty());
		}
	}

	@Test
	void orbsAreWorthThreeToSixAndFiveMoreOnALevelUpWhichStopsAtFive() {
		GhostVillagerEntity ghost = ghost(1);
		ghost.notifyTrade(ghost.getOffers().get(0));
		// The first trade drops an orb of 3 to 6. With xp at 8, the next trade also levels the
		// ghost up and adds 5, so its orb is 8 to 11.
		ghost.setVillagerXp(8);
		ghost.notifyTrade(ghost.getOffers().get(0));
		assertTrue(orbs.get(0) >= 3 && orbs.get(0) <= 6, orbs::toString);
		assertTrue(orbs.get(1) >= 8 && orbs.get(1) <= 11, orbs::toString);

		GhostVillagerEntity master = ghost(5);
		// xp 1000 passes any threshold, but level 5 is the top: the level stays 5 after 41 ticks,
		// and the orb gets no bonus, so it stays at 6 or less.
		master.setVillagerXp(1000);
		master.notifyTrade(master.getOffers().get(0));
		ticks(41);
		assertEquals(5, master.getVillagerLevel());
		assertTrue(orbs.get(2) <= 6, orbs::toString);
	}
}
