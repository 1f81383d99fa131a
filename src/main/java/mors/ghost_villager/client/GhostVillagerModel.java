/*
 * Builds the ghost's mesh and, each frame, poses its single "ghost" part from the entity's
 * animation states. createLayer hangs every body part under one "ghost" child, and the constructor
 * keeps that child. setupAnim resets the child, then moves and scales it. renderToBuffer then
 * draws the child together with its children. The vanish state is checked before the spawn state,
 * and the spawn state before the idle float.
 */
package mors.ghost_villager.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import mors.ghost_villager.entity.GhostVillagerEntity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.AnimationState;

import org.jetbrains.annotations.NotNull;

/**
 * A villager-shaped body on a 64x64 texture. The whole ghost rises and grows in while it appears,
 * sinks and shrinks away while it vanishes, and floats slowly otherwise.
 */
public class GhostVillagerModel<T extends GhostVillagerEntity> extends EntityModel<T> {

	/**
	 * Key under which the layer from createLayer is registered; the start test looks for it among
	 * the registered layers.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("ghost_villager", "ghost_villager"), "main");

	// The spawn flag clears after 16 ticks and the ghost is removed 15 ticks after it must die,
	// 50 ms a tick.
	private static final float APPEAR_MILLIS = 16 * 50F;
	private static final float VANISH_MILLIS = 15 * 50F;

	/**
	 * Holds the "ghost" child rather than the baked root, so moving or scaling it carries every
	 * body part along.
	 */
	private final ModelPart root;

	public GhostVillagerModel(ModelPart root) {
		// getChild throws when no "ghost" child exists, so the part passed in must be baked from
		// createLayer's layer.
		this.root = root.getChild("ghost");
	}

	public static LayerDefinition createLayer() {
		MeshDefinition meshDefinition = new MeshDefinition();
		// An empty pivot part with no cubes of its own; the body parts hang from it so pose() can
		// move and scale them all at once.
		PartDefinition ghost = meshDefinition.getRoot().addOrReplaceChild("ghost", CubeListBuilder.create(), PartPose.ZERO);

		PartDefinition head = ghost.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F), PartPose.ZERO);
		head.addOrReplaceChild("nose", CubeListBuilder.create().texOffs(24, 0).addBox(-1.0F, -1.0F, -6.0F, 2.0F, 4.0F, 2.0F), PartPose.offset(0.0F, -2.0F, 0.0F));
		ghost.addOrReplaceChild("body", CubeListBuilder.create().texOffs(16, 20).addBox(-4.0F, 0.0F, -3.0F, 8.0F, 12.0F, 6.0F), PartPose.ZERO);
		// One crossed-arms part: a middle bar plus side boxes at x -8 and x 4, all offset 3 down
		// and 1 forward.
		ghost.addOrReplaceChild("arms", CubeListBuilder.create().texOffs(40, 38).addBox(-4.0F, 2.0F, -2.0F, 8.0F, 4.0F, 4.0F)
				.texOffs(44, 22).addBox(-8.0F, -2.0F, -2.0F, 4.0F, 8.0F, 4.0F)
				.texOffs(44, 22).addBox(4.0F, -2.0F, -2.0F, 4.0F, 8.0F, 4.0F), PartPose.offset(0.0F, 3.0F, -1.0F));
		// Legs start 12 down, where the 12-high body ends.
		ghost.addOrReplaceChild("right_leg", CubeListBuilder.create().texOffs(0, 22).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F), PartPose.offset(-2.0F, 12.0F, 0.0F));
		ghost.addOrReplaceChild("left_leg", CubeListBuilder.create().texOffs(0, 22).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F), PartPose.offset(2.0F, 12.0F, 0.0F));

		return LayerDefinition.create(meshDefinition, 64, 64);
	}

	/**
	 * Vanishing is tested first, so a ghost hit while still appearing shrinks away at once. The
	 * idle bob keeps y between -1.5 and 1.5 pixels and repeats about every 63 ticks (2π / 0.1).
	 */
	@Override
	public void setupAnim(@NotNull T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Undoes the previous frame's offset and scale; without it, a ghost whose animation stops
		// would keep its last y and scale.
		this.root.resetPose();
		// Each state's elapsed time moves the whole ghost: up from 24 pixels below while it
		// appears, down the same way while it vanishes.
		if (entity.dispawnAnimationState.isStarted())
			this.pose(1.0F - progress(entity.dispawnAnimationState, ageInTicks, VANISH_MILLIS));
		else if (entity.spawnAnimationState.isStarted())
			this.pose(progress(entity.spawnAnimationState, ageInTicks, APPEAR_MILLIS));
		else if (entity.idleAnimationState.isStarted())
			this.root.y = (float) Math.sin(ageInTicks * 0.1F) * 1.5F;
	}

	/**
	 * shown runs from 0 to 1: at 0 the ghost sits 24 pixels down at zero scale, and at 1 it is in
	 * place at full size; for example, 0.5 gives y 12 and half scale.
	 */
	private void pose(float shown) {
		this.root.y = (1.0F - shown) * 24.0F;
		this.root.xScale = this.root.yScale = this.root.zScale = shown;
	}

	/**
	 * updateTime turns ageInTicks into milliseconds and adds the time since the last update to the
	 * state's elapsed time. The result is capped at 1. For example, 400 ms into appearing gives
	 * 400 / 800 = 0.5, and 375 ms into vanishing gives 1 - 375 / 750 = 0.5.
	 */
	private static float progress(AnimationState state, float ageInTicks, float lengthMillis) {
		state.updateTime(ageInTicks, 1.0F);
		return Math.min(1.0F, state.getAccumulatedTime() / lengthMillis);
	}

	@Override
	public void renderToBuffer(@NotNull PoseStack poseStack, @NotNull VertexConsumer buffer, int packedLight, int packedOverlay) {
		// Draws the ghost part, and through it every child, with the offset and scale that
		// setupAnim left.
		this.root.render(poseStack, buffer, packedLight, packedOverlay);
	}
}
