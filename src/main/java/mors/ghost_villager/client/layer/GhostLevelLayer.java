/*
 * Draws a second pass of the parent ghost villager model, textured with a badge chosen from the
 * entity's synced villager level. The texture's render type comes from GhostVillagerRenderer's
 * memoized factory. The badge therefore shares the body's translucent emissive setup, and each
 * badge texture builds its render type only once.
 */
package mors.ghost_villager.client.layer;

import com.mojang.blaze3d.vertex.PoseStack;

import mors.ghost_villager.client.GhostVillagerModel;
import mors.ghost_villager.client.GhostVillagerRenderer;
import mors.ghost_villager.entity.GhostVillagerEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class GhostLevelLayer<T extends GhostVillagerEntity, M extends GhostVillagerModel<T>> extends RenderLayer<T, M> {

	public GhostLevelLayer(RenderLayerParent<T, M> renderer) {
		super(renderer);
	}

	@Override
	public void render(@NotNull PoseStack poseStack, @NotNull MultiBufferSource bufferSource, int packedLight, @NotNull T livingEntity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
		// Invisible entities get no badge. This includes a freshly spawned ghost before tick
		// clears the flag set in finalizeSpawn.
		if (livingEntity.isInvisible())
			return;

		RenderType badgeRenderType;
		// Levels 2 to 5 map to iron, gold, emerald and diamond. Level 1 and any other value fall
		// to stone, such as 0 read from a save that lacks the level key.
		switch (livingEntity.getVillagerLevel()) {
			case 2 -> badgeRenderType = GhostVillagerRenderer.GHOST_VILLAGER_RENDERER.apply(ResourceLocation.fromNamespaceAndPath("ghost_villager", "textures/entity/ghost_villager/profession_level/iron.png"));
			case 3 -> badgeRenderType = GhostVillagerRenderer.GHOST_VILLAGER_RENDERER.apply(ResourceLocation.fromNamespaceAndPath("ghost_villager", "textures/entity/ghost_villager/profession_level/gold.png"));
			case 4 -> badgeRenderType = GhostVillagerRenderer.GHOST_VILLAGER_RENDERER.apply(ResourceLocation.fromNamespaceAndPath("ghost_villager", "textures/entity/ghost_villager/profession_level/emerald.png"));
			case 5 -> badgeRenderType = GhostVillagerRenderer.GHOST_VILLAGER_RENDERER.apply(ResourceLocation.fromNamespaceAndPath("ghost_villager", "textures/entity/ghost_villager/profession_level/diamond.png"));
			default -> badgeRenderType = GhostVillagerRenderer.GHOST_VILLAGER_RENDERER.apply(ResourceLocation.fromNamespaceAndPath("ghost_villager", "textures/entity/ghost_villager/profession_level/stone.png"));
		}

		// Re-renders the full parent model with the badge texture and no hurt overlay, using the
		// same pose and packed light as the body pass.
		this.getParentModel().renderToBuffer(poseStack, bufferSource.getBuffer(badgeRenderType), packedLight, OverlayTexture.NO_OVERLAY);
	}
}
