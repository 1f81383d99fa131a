// Stand-in for Minecraft 1.21.1's BlockState.
package net.minecraft.world.level.block.state;

public record BlockState(String name) {
	public static final BlockState AIR = new BlockState("air");

	/**
	 * Only the state named air counts here; the game also counts cave air and void air.
	 */
	public boolean isAir() {
		return this.equals(AIR);
	}
}
