// Stand-in for Minecraft 1.21.1's LivingEntity.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	private final Map<ResourceLocation, MobEffectInstance> activeEffects = new HashMap<>();
	private float health;
	protected boolean dead;
	private int deathTime;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		this.health = (float) DefaultAttributes.getSupplier(type).getValue(Attributes.MAX_HEALTH);
	}

	public float getHealth() {
		return health;
	}

	@Override
	public void tick() {
		super.tick();
		activeEffects.values().removeIf(MobEffectInstance::tick);
		if (isDeadOrDying())
			tickDeath();
		else if (!level().isClientSide)
			serverAiStep();
	}

	protected void serverAiStep() {
	}

	/**
	 * No armor, invulnerability cooldown or damage events here; Minecraft applies them before
	 * lowering health.
	 */
	public boolean hurt(DamageSource source, float amount) {
		if (level().isClientSide || isDeadOrDying())
			return false;
		health = Math.max(0.0F, health - amount);
		SoundEvent sound = isDeadOrDying() ? getDeathSound() : getHurtSound(source);
		if (sound != null)
			playSound(sound, 1.0F, 1.0F);
		return true;
	}

	public boolean isDeadOrDying() {
		return health <= 0.0F;
	}

	@Override
	public boolean isAlive() {
		return !isRemoved() && health > 0.0F;
	}

	protected void tickDeath() {
		if (++deathTime >= 20) {
			dead = true;
			remove(RemovalReason.KILLED);
		}
	}

	public boolean isBaby() {
		return false;
	}

	/**
	 * Replaces any effect of the same kind; Minecraft merges, keeping the stronger or longer one.
	 */
	public boolean addEffect(MobEffectInstance effect) {
		activeEffects.put(effect.getEffect(), effect);
		return true;
	}

	public MobEffectInstance getEffect(ResourceLocation effect) {
		return activeEffects.get(effect);
	}

	protected SoundEvent getHurtSound(DamageSource source) {
		return null;
	}

	protected SoundEvent getDeathSound() {
		return null;
	}
}
