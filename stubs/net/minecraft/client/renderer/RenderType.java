// Stand-in for Minecraft 1.21.1's RenderType.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.ArrayList;
import java.util.List;

public class RenderType extends RenderStateShard {
	private final CompositeState state;

	private RenderType(String name, CompositeState state) {
		super(name);
		this.state = state;
	}

	/**
	 * Only the name and state are kept; Minecraft's create also keeps format, mode, buffer size
	 * and sorting flags.
	 */
	public static RenderType create(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
		return new RenderType(name, state);
	}

	@Override
	public String toString() {
		return name + state.states;
	}

	public static final class CompositeState {
		private final List<RenderStateShard> states;

		private CompositeState(List<RenderStateShard> states) {
			this.states = states;
		}

		public static CompositeStateBuilder builder() {
			return new CompositeStateBuilder();
		}

		public static class CompositeStateBuilder {
			private final List<RenderStateShard> states = new ArrayList<>();

			private CompositeStateBuilder add(RenderStateShard shard) {
				states.add(shard);
				return this;
			}

			/**
			 * Every setter appends, so setting one slot twice keeps both shards; Minecraft's
			 * builder replaces the earlier one.
			 */
			public CompositeStateBuilder setShaderState(RenderStateShard shard) {
				return add(shard);
			}

			public CompositeStateBuilder setTextureState(RenderStateShard shard) {
				return add(shard);
			}

			public CompositeStateBuilder setTransparencyState(RenderStateShard shard) {
				return add(shard);
			}

			public CompositeStateBuilder setCullState(RenderStateShard shard) {
				return add(shard);
			}

			public CompositeStateBuilder setLightmapState(RenderStateShard shard) {
				return add(shard);
			}

			public CompositeStateBuilder setOverlayState(RenderStateShard shard) {
				return add(shard);
			}

			public CompositeState createCompositeState(boolean outline) {
				return new CompositeState(List.copyOf(states));
			}
		}
	}
}
