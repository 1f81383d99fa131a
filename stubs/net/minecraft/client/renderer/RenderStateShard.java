// Stand-in for Minecraft 1.21.1's RenderStateShard.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderStateShard {
	public static final RenderStateShard RENDERTYPE_ENTITY_TRANSLUCENT_EMISSIVE_SHADER = new RenderStateShard("rendertype_entity_translucent_emissive_shader");
	public static final RenderStateShard TRANSLUCENT_TRANSPARENCY = new RenderStateShard("translucent_transparency");
	public static final RenderStateShard CULL = new RenderStateShard("cull");
	public static final RenderStateShard LIGHTMAP = new RenderStateShard("lightmap");
	public static final RenderStateShard OVERLAY = new RenderStateShard("overlay");
	protected final String name;

	public RenderStateShard(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}

	public static class TextureStateShard extends RenderStateShard {
		/**
		 * Blur and mipmap are ignored and nothing is bound, unlike Minecraft, which sets texture
		 * filtering from them.
		 */
		public TextureStateShard(ResourceLocation texture, boolean blur, boolean mipmap) {
			super("texture " + texture);
		}
	}
}
