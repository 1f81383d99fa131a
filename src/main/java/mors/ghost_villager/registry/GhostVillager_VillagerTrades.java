/*
 * Trade table for the ghost villager, keyed by merchant level 1 to 5 and priced in emerald blocks.
 * Each level holds ItemListing objects that build a fresh MerchantOffer on request, sampling a
 * random price and count each time. Levels 1, 4 and 5 sell items, and levels 2 and 3 sell
 * enchanted books that also cost a plain book. The map is built once as an ImmutableMap and copied
 * into a fastutil int-keyed map.
 */
package mors.ghost_villager.registry;

import com.google.common.collect.ImmutableMap;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.providers.EnchantmentProvider;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;

public class GhostVillager_VillagerTrades {

	/**
	 * Each entry maps to a constructor by argument shape. The blaze rod entry uses the (Item,
	 * UniformInt, UniformInt, int, int, float) form: 1-2 emerald blocks for 4-6 rods, 12 uses, 2
	 * xp, multiplier 0.2. Level 4 and 5 entries pass a fixed count of 1.
	 */
	public static final Int2ObjectMap<VillagerTrades.ItemListing[]> GHOST_VILLAGER_TRADES = toIntMap(
			ImmutableMap.of(
				1,
				new VillagerTrades.ItemListing[]{
					new ItemsForRandomEmeraldBlocks(Items.BLAZE_ROD, UniformInt.of(1, 2), UniformInt.of(4, 6), 12, 2, 0.2F),
					new ItemsForRandomEmeraldBlocks(Items.ENDER_PEARL, UniformInt.of(2, 3), UniformInt.of(3, 6), 12, 2, 0.2F),
					new ItemsForRandomEmeraldBlocks(Items.GHAST_TEAR, UniformInt.of(2, 3), UniformInt.of(1, 2), 12, 2, 0.2F)
				},
				2,
				new VillagerTrades.ItemListing[]{
						new EnchantBookForEmeraldBlocks(30, 4, 0.2F, UniformInt.of(4, 6), Enchantments.EFFICIENCY, 5),
						new EnchantBookForEmeraldBlocks(30, 4, 0.2F, UniformInt.of(4, 6), Enchantments.PROTECTION, 4)
				},
				3,
				new VillagerTrades.ItemListing[]{
						new EnchantBookForEmeraldBlocks(40, 4, 0.25F, UniformInt.of(6, 8), Enchantments.SHARPNESS, 5),
						new EnchantBookForEmeraldBlocks(40, 4, 0.25F, UniformInt.of(6, 8), Enchantments.MENDING, 1)
				},
				4,
				new VillagerTrades.ItemListing[]{
					new ItemsForRandomEmeraldBlocks(Items.TOTEM_OF_UNDYING, UniformInt.of(8, 12), 1, 3, 50, 0.5F),
					new ItemsForRandomEmeraldBlocks(Items.SHULKER_BOX, UniformInt.of(10, 14), 1, 3, 50, 0.5F)
				},
				5,
				new VillagerTrades.ItemListing[]{
					new ItemsForRandomEmeraldBlocks(Items.ELYTRA, UniformInt.of(20, 32), 1, 2, 100, 1.5F),
					new ItemsForRandomEmeraldBlocks(Items.NETHER_STAR, UniformInt.of(20, 42), 1, 1, 100, 1.5F)
				}
			)
	);

	/**
	 * Sells a book carrying one fixed enchantment at a fixed level, costing emerald blocks plus
	 * one plain book.
	 */
	static class EnchantBookForEmeraldBlocks implements VillagerTrades.ItemListing {
		private final int villagerXp;
		private final int maxUses;
		private final float priceMultiplier;
		private final ResourceKey<Enchantment> enchantment;
		private final UniformInt emeraldAmount;
		private final int enchantmentLevel;

		public EnchantBookForEmeraldBlocks(
			int villagerXp, int maxUses, float priceMultiplier, UniformInt emeraldAmount, ResourceKey<Enchantment> enchantment, int enchantmentLevel
		) {
			this.villagerXp = villagerXp;
			this.maxUses = maxUses;
			this.priceMultiplier = priceMultiplier;
			this.enchantmentLevel = enchantmentLevel;
			this.enchantment = enchantment;
			this.emeraldAmount = emeraldAmount;
		}

		@Override
		public MerchantOffer getOffer(Entity entity, RandomSource randomSource) {
			// The key is looked up in the world's enchantment registry at offer time because
			// enchantments are registry entries; registryOrThrow throws if that registry is
			// absent.
			Optional<Holder.Reference<Enchantment>> enchantmentHolder = entity.level()
					.registryAccess()
					.registryOrThrow(Registries.ENCHANTMENT)
					.getHolder(this.enchantment);

			ItemStack itemStack;
			// If the key has no entry, the offer still sells a plain book instead of failing.
			if (enchantmentHolder.isPresent()) {
				// The level is used as given with no clamping, e.g. Efficiency 5 or Mending 1.
				itemStack = EnchantedBookItem.createForEnchantment(new EnchantmentInstance(enchantmentHolder.get(), enchantmentLevel));
			} else {
				itemStack = new ItemStack(Items.BOOK);
			}

			// The price is sampled per offer, so UniformInt.of(4, 6) gives 4, 5 or 6 blocks, both
			// ends inclusive.
			return new MerchantOffer(
				new ItemCost(Items.EMERALD_BLOCK, this.emeraldAmount.sample(randomSource)),
				Optional.of(new ItemCost(Items.BOOK)),
				itemStack,
				this.maxUses,
				this.villagerXp,
				this.priceMultiplier
			);
		}
	}

	/**
	 * Sells a copy of a template stack with a sampled count, optionally enchanted through an
	 * enchantment provider, for a sampled number of emerald blocks.
	 */
	static class ItemsForRandomEmeraldBlocks implements VillagerTrades.ItemListing {
		private final ItemStack itemStack;
		private final UniformInt emeraldCost;
		private final UniformInt stackCount;
		private final int maxUses;
		private final int villagerXp;
		private final float priceMultiplier;
		/**
		 * Only the constructors that take a provider fill this; every entry in the table above
		 * leaves it empty.
		 */
		private final Optional<ResourceKey<EnchantmentProvider>> enchantmentProvider;

		/**
		 * The overloads below all funnel into the last constructor. Those without a multiplier
		 * default it to 0.05.
		 */
		public ItemsForRandomEmeraldBlocks(
			Item item, UniformInt emeraldCost, UniformInt count, int maxUses, int villagerXp
		) {
			this(new ItemStack(item), emeraldCost, count, maxUses, villagerXp);
		}

		public ItemsForRandomEmeraldBlocks(
			ItemStack itemStack, UniformInt emeraldCost, UniformInt count, int maxUses, int villagerXp
		) {
			this(itemStack, emeraldCost, count, maxUses, villagerXp, 0.05F);
		}

		/**
		 * A fixed count becomes UniformInt.of(count, count), so sampling it returns exactly count.
		 */
		public ItemsForRandomEmeraldBlocks(
			Item item, UniformInt emeraldCost, int count, int maxUses, int villagerXp, float priceMultiplier
		) {
			this(new ItemStack(item), emeraldCost, UniformInt.of(count, count), maxUses, villagerXp, priceMultiplier);
		}

		public ItemsForRandomEmeraldBlocks(
			Item item, UniformInt emeraldCost, UniformInt count, int maxUses, int villagerXp, float priceMultiplier
		) {
			this(new ItemStack(item), emeraldCost, count, maxUses, villagerXp, priceMultiplier);
		}

		public ItemsForRandomEmeraldBlocks(
			Item item,
			UniformInt emeraldCost,
			UniformInt count,
			int maxUses,
			int villagerXp,
			float priceMultiplier,
			ResourceKey<EnchantmentProvider> enchantmentProvider
		) {
			this(new ItemStack(item), emeraldCost, count, maxUses, villagerXp, priceMultiplier, Optional.of(enchantmentProvider));
		}

		public ItemsForRandomEmeraldBlocks(
			ItemStack itemStack, UniformInt emeraldCost, UniformInt count, int maxUses, int villagerXp, float priceMultiplier
		) {
			this(itemStack, emeraldCost, count, maxUses, villagerXp, priceMultiplier, Optional.empty());
		}

		public ItemsForRandomEmeraldBlocks(
			ItemStack itemStack,
			UniformInt emeraldCost,
			UniformInt count,
			int maxUses,
			int villagerXp,
			float priceMultiplier,
			Optional<ResourceKey<EnchantmentProvider>> enchantmentProvider
		) {
			this.itemStack = itemStack;
			this.emeraldCost = emeraldCost;
			this.stackCount = count;
			this.maxUses = maxUses;
			this.villagerXp = villagerXp;
			this.priceMultiplier = priceMultiplier;
			this.enchantmentProvider = enchantmentProvider;
		}

		@Override
		public MerchantOffer getOffer(Entity entity, RandomSource randomSource) {
			// The copy keeps the shared template stack from being changed by setCount or
			// enchanting across offers.
			ItemStack result = this.itemStack.copy();
			result.setCount(this.stackCount.sample(randomSource));
			Level level = entity.level();
			// When a provider is set, enchanting uses the local difficulty at the merchant's block
			// position.
			this.enchantmentProvider
					.ifPresent(
							enchantmentProviderName -> EnchantmentHelper.enchantItemFromProvider(
									result,
									level.registryAccess(),
									enchantmentProviderName,
									level.getCurrentDifficultyAt(entity.blockPosition()),
									randomSource
							)
					);
			// Unlike the book trade, this has no second cost item.
			return new MerchantOffer(
					new ItemCost(Items.EMERALD_BLOCK, this.emeraldCost.sample(randomSource)), result, this.maxUses, this.villagerXp, this.priceMultiplier
			);
		}
	}

	/**
	 * The copy constructor takes the Integer-keyed map and stores the keys as primitive ints.
	 */
	private static Int2ObjectMap<VillagerTrades.ItemListing[]> toIntMap(ImmutableMap<Integer, VillagerTrades.ItemListing[]> immutableMap) {
		return new Int2ObjectOpenHashMap<>(immutableMap);
	}
}
