/*
 * Draws the ghost villager with one fixed texture through a custom translucent, emissive render
 * type, and adds a layer for the level badge. The render-type factory is memoized per texture, so
 * each texture gets one RenderType that both the body and GhostLevelLayer reuse.
 */
package mors.ghost_villager.client;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.function.Function;

import mors.ghost_villager.client.layer.GhostLevelLayer;
import mors.ghost_villager.entity.GhostVillagerEntity;

import net.minecraft.Util;
import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GhostVillagerRenderer extends MobRenderer<GhostVillagerEntity, GhostVillagerModel<GhostVillagerEntity>> {

	public GhostVillagerRenderer(EntityRendererProvider.Context context) {
		// A shadow radius of 0 means the entity casts no shadow.
		super(context, new GhostVillagerModel<>(context.bakeLayer(GhostVillagerModel.LAYER_LOCATION)), 0f);
		this.addLayer(new GhostLevelLayer<>(this));
	}

	/**
	 * Util.memoize caches by ResourceLocation, so equal locations return the same RenderType
	 * instead of building a new one each frame. The state is translucent, back-face culled, lit by
	 * the lightmap and uses the hurt overlay texture.
	 */
	public static final Function<ResourceLocation, RenderType> GHOST_VILLAGER_RENDERER = Util.memoize(resourceLocation -> {
		RenderType.CompositeState compositeState = RenderType.CompositeState.builder()
				.setShaderState(RenderType.RENDERTYPE_ENTITY_TRANSLUCENT_EMISSIVE_SHADER)
				.setTextureState(new RenderStateShard.TextureStateShard(resourceLocation, false, true))
				.setTransparencyState(RenderType.TRANSLUCENT_TRANSPARENCY)
				.setCullState(RenderType.CULL)
				.setLightmapState(RenderType.LIGHTMAP)
				.setOverlayState(RenderType.OVERLAY)
				.createCompositeState(true);
		// The arguments follow RenderType.create's parameter order: name, vertex format, quad
		// mode, buffer size, crumbling flag and sort-on-upload flag.
		return RenderType.create(
				"ghost_villager_renderer",
				DefaultVertexFormat.NEW_ENTITY,
				VertexFormat.Mode.QUADS,
				1536,
				true,
				false,
				compositeState
		);
	});

	@Nullable
	@Override
	protected RenderType getRenderType(GhostVillagerEntity livingEntity, boolean bodyVisible, boolean translucent, boolean glowing) {
		// The visibility, translucency and glow flags are ignored, so the same translucent type is
		// returned in every case.
		return GHOST_VILLAGER_RENDERER.apply(this.getTextureLocation(livingEntity));
	}

	@Override
	public @NotNull ResourceLocation getTextureLocation(GhostVillagerEntity entity) {
		return ResourceLocation.fromNamespaceAndPath("ghost_villager", "textures/entity/ghost_villager/ghost_villager.png");
	}
}
