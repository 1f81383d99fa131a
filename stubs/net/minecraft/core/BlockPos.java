// Stand-in for Minecraft 1.21.1's BlockPos.
package net.minecraft.core;

public record BlockPos(int getX, int getY, int getZ) {
	public static BlockPos containing(double x, double y, double z) {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public BlockPos above() {
		return new BlockPos(getX, getY + 1, getZ);
	}

	public double distSqr(BlockPos other) {
		double dx = getX - other.getX, dy = getY - other.getY, dz = getZ - other.getZ;
		return dx * dx + dy * dy + dz * dz;
	}
}
