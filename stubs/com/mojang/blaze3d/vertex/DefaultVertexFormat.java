// Stand-in for Minecraft 1.21.1's DefaultVertexFormat.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
	/**
	 * Holds no vertex elements here, unlike Minecraft's NEW_ENTITY.
	 */
	public static final VertexFormat NEW_ENTITY = new VertexFormat();
}
