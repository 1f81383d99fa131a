// Stand-in for Minecraft 1.21.1's BellBlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BellBlockEntity {
	/**
	 * Empty, while Minecraft's tick advances the ringing.
	 */
	public static void serverTick(Level level, BlockPos pos, BlockState state, BellBlockEntity bell) {
	}
}
