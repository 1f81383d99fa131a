// Stand-in for Minecraft 1.21.1's InteractGoal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class InteractGoal extends Goal {
	/**
	 * Keeps none of its arguments.
	 */
	public InteractGoal(Mob mob, Class<? extends Entity> lookAtType, float lookDistance, float probability) {
	}
}
