// Stand-in for Minecraft 1.21.1's PoseStack.
package com.mojang.blaze3d.vertex;

/**
 * Empty here; Minecraft's keeps a stack of pose matrices.
 */
public class PoseStack {
}
