// Stand-in for Minecraft 1.21.1's ModelPart.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class ModelPart {
	public float x, y, z;
	public float xScale = 1.0F, yScale = 1.0F, zScale = 1.0F;
	private final PartPose initialPose;
	// Each cube: x, y, z, width, height, depth, u, v.
	private final List<float[]> cubes;
	private final Map<String, ModelPart> children;

	public ModelPart(PartPose pose, List<float[]> cubes, Map<String, ModelPart> children) {
		this.initialPose = pose;
		this.cubes = cubes;
		this.children = children;
		resetPose();
	}

	public ModelPart getChild(String name) {
		ModelPart child = children.get(name);
		if (child == null)
			throw new NoSuchElementException("Can't find part " + name);
		return child;
	}

	public void resetPose() {
		x = initialPose.x();
		y = initialPose.y();
		z = initialPose.z();
		xScale = yScale = zScale = 1.0F;
	}

	/**
	 * This stub ignores the pose stack, light and overlay and emits two corner points per cube.
	 * Minecraft instead transforms the pose stack and emits lit, textured quad faces.
	 */
	public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay) {
		render(buffer, 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
	}

	private void render(VertexConsumer buffer, float originX, float originY, float originZ, float scaleX, float scaleY, float scaleZ) {
		originX += x * scaleX;
		originY += y * scaleY;
		originZ += z * scaleZ;
		scaleX *= xScale;
		scaleY *= yScale;
		scaleZ *= zScale;
		for (float[] cube : cubes)
			for (int corner = 0; corner < 2; ++corner)
				buffer.addVertex(originX + (cube[0] + corner * cube[3]) * scaleX, originY + (cube[1] + corner * cube[4]) * scaleY, originZ + (cube[2] + corner * cube[5]) * scaleZ);
		for (ModelPart child : children.values())
			child.render(buffer, originX, originY, originZ, scaleX, scaleY, scaleZ);
	}
}
