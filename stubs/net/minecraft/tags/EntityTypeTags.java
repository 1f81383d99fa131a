// Stand-in for Minecraft 1.21.1's EntityTypeTags.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public final class EntityTypeTags {
	public static final TagKey<EntityType<?>> UNDEAD = new TagKey<>(Registries.ENTITY_TYPE, ResourceLocation.withDefaultNamespace("undead"));
	public static final TagKey<EntityType<?>> FALL_DAMAGE_IMMUNE = new TagKey<>(Registries.ENTITY_TYPE, ResourceLocation.withDefaultNamespace("fall_damage_immune"));
}
