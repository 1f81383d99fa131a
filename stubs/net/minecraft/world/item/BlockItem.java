// Stand-in for Minecraft 1.21.1's BlockItem.
package net.minecraft.world.item;

public class BlockItem extends Item {
	public BlockItem(Properties properties) {
		super(properties);
	}
}
