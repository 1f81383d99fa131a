/*
 * A ghost merchant that gains trade XP, climbs from level 1 to level 5, and fades in and out
 * instead of dying the normal way. Four synced values carry its state to clients: the appear and
 * die flags drive the animation states, and level and XP drive the trades and the badge layer. Any
 * positive server-side damage sets the die flag, including the magic damage it takes on each
 * server AI step in daylight. tickDeath then counts 15 ticks before broadcasting a particle event
 * and removing the entity. A level-up waits 40 AI steps after a qualifying trade, and that
 * countdown only runs while nobody is trading.
 */
package mors.ghost_villager.entity;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import mors.ghost_villager.registry.GhostVillager_Items;
import mors.ghost_villager.registry.GhostVillager_Sounds;
import mors.ghost_villager.registry.GhostVillager_VillagerTrades;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.stats.Stats;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.InteractGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.LookAtTradingPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.TradeWithPlayerGoal;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GhostVillagerEntity extends AbstractVillager {

	public GhostVillagerEntity(EntityType<? extends AbstractVillager> entityType, Level level) {
		super(entityType, level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.createMobAttributes()
				.add(Attributes.MOVEMENT_SPEED, 0.2f)
				.add(Attributes.FOLLOW_RANGE, 48.0D);
	}

	/**
	 * These four values are synced from server to client, so client-side animation states and the
	 * badge layer can read them.
	 */
	private static final EntityDataAccessor<Boolean> MUST_DIE = SynchedEntityData.defineId(GhostVillagerEntity.class, EntityDataSerializers.BOOLEAN);
	private static final EntityDataAccessor<Boolean> MUST_APPEAR = SynchedEntityData.defineId(GhostVillagerEntity.class, EntityDataSerializers.BOOLEAN);
	private static final EntityDataAccessor<Integer> VILLAGER_LEVEL = SynchedEntityData.defineId(GhostVillagerEntity.class, EntityDataSerializers.INT);
	private static final EntityDataAccessor<Integer> VILLAGER_XP = SynchedEntityData.defineId(GhostVillagerEntity.class, EntityDataSerializers.INT);
	/**
	 * Counts down server AI steps after a trade reaches the next threshold, and only while no
	 * player is trading. Zero means no countdown is pending.
	 */
	private int updateMerchantTimer;
	/**
	 * Set together with the timer so the level rises once when the countdown ends, then cleared.
	 */
	private boolean increaseProfessionLevelOnUpdate;

	@Override
	protected void defineSynchedData(SynchedEntityData.@NotNull Builder builder) {
		super.defineSynchedData(builder);
		builder.define(MUST_DIE, false);
		builder.define(MUST_APPEAR, false); // Animation
		// New entities start at level 1 with 0 XP, matching the first threshold row.
		builder.define(VILLAGER_LEVEL, 1);
		builder.define(VILLAGER_XP, 0);
	}

	public boolean mustDie() {
		return this.entityData.get(MUST_DIE);
	}

	public void setMustDie(boolean mustDie) {
		this.entityData.set(MUST_DIE, mustDie);
	}

	public boolean mustAppear() {
		return this.entityData.get(MUST_APPEAR);
	}

	public void setMustAppear(boolean mustAppear) {
		this.entityData.set(MUST_APPEAR, mustAppear);
	}

	public int getVillagerXp() {
		return this.entityData.get(VILLAGER_XP);
	}

	public void setVillagerXp(int xp) {
		this.entityData.set(VILLAGER_XP, xp);
	}

	public int getVillagerLevel() {
		return this.entityData.get(VILLAGER_LEVEL);
	}

	public void setVillagerLevel(int level) {
		this.entityData.set(VILLAGER_LEVEL, level);
	}

	@Override
	public void addAdditionalSaveData(@NotNull CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		compound.putBoolean("MustDie", this.mustDie());
		compound.putBoolean("MustAppear", this.mustAppear());
		compound.putInt("VillagerXP", this.getVillagerXp());
		compound.putInt("VillagerLevel", this.getVillagerLevel());
	}

	@Override
	public void readAdditionalSaveData(@NotNull CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		this.setMustDie(compound.getBoolean("MustDie"));
		this.setMustAppear(compound.getBoolean("MustAppear"));
		this.setVillagerXp(compound.getInt("VillagerXP"));
		// A tag without VillagerLevel yields 0, which canLevelUp rejects. Such a ghost never
		// levels up and shows the stone badge.
		this.setVillagerLevel(compound.getInt("VillagerLevel"));
	}

	@Override
	public @NotNull SpawnGroupData finalizeSpawn(ServerLevelAccessor serverLevelAccessor, DifficultyInstance difficultyInstance, MobSpawnType mobSpawnType, @Nullable SpawnGroupData spawnGroupData) {
		var data = super.finalizeSpawn(serverLevelAccessor, difficultyInstance, mobSpawnType, spawnGroupData);
		this.setMustAppear(true); // Animation Spawn
		this.setInvisible(true); // Hidden until the first tick
		return data;
	}

	protected void registerGoals() {
		// Both trading goals share priority 1, ahead of the strolling and looking goals at 8 to
		// 10.
		this.goalSelector.addGoal(1, new TradeWithPlayerGoal(this));
		this.goalSelector.addGoal(1, new LookAtTradingPlayerGoal(this));
		this.goalSelector.addGoal(8, new RandomStrollGoal(this, 0.75D));
		this.goalSelector.addGoal(9, new InteractGoal(this, Player.class, 3.0F, 1.0F));
		this.goalSelector.addGoal(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
	}

	@Override
	public boolean isPushable() {
		return false;
	}

	/**
	 * With isPushable false and doPush empty, other entities neither push the ghost nor get pushed
	 * by it.
	 */
	public boolean canCollideWith(Entity entity) {
		return false;
	}

	protected void doPush(Entity entity) {
	}

	@Override
	public boolean hurt(@NotNull DamageSource source, float amount) {
		// Only positive damage on the server starts the fade-out. The super call still applies
		// normal damage, so health can also reach zero.
		if (amount > 0 && !this.level().isClientSide)
			this.setMustDie(true);
		return super.hurt(source, amount);
	}

	@Override
	protected void customServerAiStep() {
		super.customServerAiStep();

		// This repeats on every server AI step in daylight, and the first hit that lands already
		// sets the die flag.
		if (this.level().isDay())
			this.hurt(this.level().damageSources().magic(), 5.0F);

		// The countdown pauses while a player has the trade screen open, so the level-up and the
		// slowness wait until trading ends.
		if (!this.isTrading()) {
			if (updateMerchantTimer > 0) {
				--updateMerchantTimer;
				if (updateMerchantTimer <= 0) {
					if (increaseProfessionLevelOnUpdate) {
						this.increaseMerchantCareer();
						increaseProfessionLevelOnUpdate = false;
					}

					this.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 200, 0));
				}
			}
		}
	}

	@Override
	public boolean isDeadOrDying() {
		// Reporting dying as soon as the die flag is set makes the living-entity tick call
		// tickDeath, which runs the 15-tick fade instead of the normal death.
		return super.isDeadOrDying() || this.mustDie();
	}

	protected void rewardTradeXp(MerchantOffer merchantOffer) {
		// The orb starts at 3 to 6. For example, an offer worth 10 XP takes a level 1 ghost from 0
		// to 10 XP. That meets the threshold, so the orb gets 5 more (8 to 11) and the level rises
		// 40 AI steps later.
		int orbValue = 3 + this.random.nextInt(4);
		this.setVillagerXp(this.getVillagerXp() + merchantOffer.getXp());

		if (this.shouldIncreaseLevel()) {
			this.updateMerchantTimer = 40;
			this.increaseProfessionLevelOnUpdate = true;
			orbValue += 5;
		}

		if (merchantOffer.shouldRewardExp())
			this.level().addFreshEntity(new ExperienceOrb(this.level(), this.getX(), this.getY() + 0.5D, this.getZ(), orbValue));
	}

	/**
	 * Cumulative XP: level L runs from entry L-1 to entry L, so level 1 spans 0 to 10 and level 4
	 * spans 150 to 250. Level 5 has no upper entry.
	 */
	private static final int[] NEXT_LEVEL_XP_THRESHOLDS = new int[]{0, 10, 70, 150, 250};

	private boolean shouldIncreaseLevel() {
		int level = this.getVillagerLevel();
		return canLevelUp(level) && this.getVillagerXp() >= getMaxXpPerLevel(level);
	}

	public static boolean canLevelUp(int level) {
		return level >= 1 && level < 5;
	}

	/**
	 * Levels outside 1 to 4, including 5, return 0 from both bounds instead of indexing past the
	 * array.
	 */
	public static int getMinXpPerLevel(int level) {
		return canLevelUp(level) ? NEXT_LEVEL_XP_THRESHOLDS[level - 1] : 0;
	}

	public static int getMaxXpPerLevel(int level) {
		return canLevelUp(level) ? NEXT_LEVEL_XP_THRESHOLDS[level] : 0;
	}

	/**
	 * updateTrades runs after the level change, so offers for the new level are added to the
	 * existing ones.
	 */
	private void increaseMerchantCareer() {
		this.setVillagerLevel(this.getVillagerLevel() + 1);
		this.updateTrades();
	}

	@Override
	public boolean showProgressBar() {
		// Keeps the XP progress bar shown on the trade screen.
		return true;
	}

	@Override
	public @NotNull InteractionResult mobInteract(Player player, InteractionHand interactionHand) {
		ItemStack itemStack = player.getItemInHand(interactionHand);
		// Holding the ghost's own spawn egg falls back to the default interaction. So does
		// clicking a ghost that is dead, fading, already trading or a baby.
		if (itemStack.is(GhostVillager_Items.GHOST_VILLAGER_SPAWN_EGG.get()) || !this.isAlive() || this.mustDie() || this.isTrading() || this.isBaby()) {
			return super.mobInteract(player, interactionHand);
		} else if (interactionHand == InteractionHand.MAIN_HAND)
			player.awardStat(Stats.TALKED_TO_VILLAGER);

		if (!this.level().isClientSide) {
			// With no offers the click is consumed without opening a screen. The level passed to
			// openTradingScreen is the one shown there.
			if (this.getOffers().isEmpty())
				return InteractionResult.CONSUME;

			this.setTradingPlayer(player);
			this.openTradingScreen(player, this.getDisplayName(), this.getVillagerLevel());
		}

		// Returns success on the client and consume on the server.
		return InteractionResult.sidedSuccess(this.level().isClientSide);
	}

	protected void updateTrades() {
		Int2ObjectMap<VillagerTrades.ItemListing[]> tradeListings = GhostVillager_VillagerTrades.GHOST_VILLAGER_TRADES;
		// Offers come from the listing array for the current level, and each call picks at most 2
		// of them. A level with no entry adds nothing.
		if (!tradeListings.isEmpty()) {
			VillagerTrades.ItemListing[] itemListings = tradeListings.get(this.getVillagerLevel());
			if (itemListings != null) {
				this.addOffersFromItemListings(this.getOffers(), itemListings, 2);
			}
		}
	}

	//<editor-fold desc="Animations">
	public final AnimationState idleAnimationState = new AnimationState();
	public final AnimationState spawnAnimationState = new AnimationState();
	public final AnimationState dispawnAnimationState = new AnimationState();

	/**
	 * Counts ticks while the appear flag is set. The count is not saved, so after a reload with
	 * MustAppear still true it restarts from 0.
	 */
	int tickAppearing = 0;
	@Override
	public void tick() {
		// finalizeSpawn hides the entity, and it becomes visible again once super.tick has raised
		// tickCount above 0, which is from its second tick.
		if (this.tickCount > 0 && this.isInvisible()) {
			this.setInvisible(false);
		}

		if ( this.mustAppear() ) {
			++tickAppearing;
			// The flag clears on the 16th counted tick, which ends the spawn animation.
			if (tickAppearing > 15) {
				this.setMustAppear(false);
			}
		}
		super.tick();
		// Animation states exist only on the client and are derived from the synced flags.
		if (this.level().isClientSide()) {
			this.setupAnimationStates();
		}
	}

	int tickDead = 0;

	public static final byte DEATH_EFFECT = 43;
	/**
	 * Replaces the living-entity death handling. While the die flag is false, nothing happens
	 * here.
	 */
	protected void tickDeath() {
		if (this.mustDie()) {
			++tickDead;
			// On the 15th call the particle event is broadcast first, then the entity is marked
			// dead and removed.
			if (tickDead > 14) {
				this.level().broadcastEntityEvent(this, DEATH_EFFECT);
				this.dead = true;
				this.remove(Entity.RemovalReason.KILLED);
				this.playSound(this.getDisappearSound(), 1.0F, 1.0F);
			}
		}
	}

	@Override
	public void handleEntityEvent(byte status) {
		// Status 43 triggers the vanish particles, and every other status keeps the inherited
		// handling.
		if ( status == DEATH_EFFECT ) {
			vanishParticles();
		} else {
			super.handleEntityEvent(status);
		}
	}

	private void vanishParticles() {
		// Twelve soul particles and twelve half-speed smoke particles start at mid-height. Their
		// random speeds reach up to 0.15 sideways and 0.3 upward, and one flash follows.
		for ( int i = 0; i < 12; ++i ) {
			double x = this.getX(); // center X
			double y = this.getY() + (this.getBoundingBox().getYsize() / 2);
			double z = this.getZ();
			double speedX = ( this.random.nextDouble() - 0.5 ) * 0.3;
			double speedY = this.random.nextDouble() * 0.3;
			double speedZ = ( this.random.nextDouble() - 0.5 ) * 0.3;
			this.level().addParticle(ParticleTypes.SOUL, x, y, z, speedX, speedY, speedZ);
			this.level().addParticle(ParticleTypes.CAMPFIRE_COSY_SMOKE, x, y, z, speedX * .5, speedY * .5, speedZ * .5);
		}
		this.level().addParticle(ParticleTypes.FLASH,
				this.getX(), this.getY() + (this.getBoundingBox().getYsize() / 2), this.getZ(),
				0.0D, 0.0D, 0.0D
		);
	}

	private void setupAnimationStates() {
		// Spawn plays only while appearing and not dying. Idle stops whenever spawn or despawn has
		// started, so despawn overrides both.
		this.spawnAnimationState.animateWhen(this.mustAppear() && !this.mustDie(), this.tickCount); // Spawn
		this.dispawnAnimationState.animateWhen(this.mustDie(), this.tickCount); // Dispawn
		this.idleAnimationState.animateWhen( !this.spawnAnimationState.isStarted() && !this.dispawnAnimationState.isStarted(), this.tickCount); // IDLE
	}
	//</editor-fold>

	//<editor-fold desc="Sounds">
	@Override
	protected SoundEvent getAmbientSound() {
		return GhostVillager_Sounds.GHOST_VILLAGER_IDLE.get();
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource damageSource) {
		// No hurt sound, and the step sound below is silent too.
		return null;
	}

	@Override
	protected SoundEvent getDeathSound() {
		return null; // the disappear sound is played in tickDeath()
	}

	@Override
	protected @NotNull SoundEvent getTradeUpdatedSound(boolean isYes) {
		return isYes ? GhostVillager_Sounds.GHOST_VILLAGER_YES.get() : GhostVillager_Sounds.GHOST_VILLAGER_NO.get();
	}

	@Override
	public @NotNull SoundEvent getNotifyTradeSound() {
		return GhostVillager_Sounds.GHOST_VILLAGER_YES.get();
	}

	@Override
	protected void playStepSound(BlockPos blockPos, BlockState blockState) {
	}

	public @NotNull SoundEvent getDisappearSound() {
		return GhostVillager_Sounds.GHOST_VILLAGER_POOF.get();
	}
	//</editor-fold>

	@Nullable
	@Override
	public AgeableMob getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
		// This merchant never produces breeding offspring.
		return null;
	}

	@Override
	public boolean removeWhenFarAway(double distance) {
		// Distance never despawns it, so only the fade-out removes it.
		return false;
	}

}
