// Stand-in for Minecraft 1.21.1's AnimationState.
package net.minecraft.world.entity;

public class AnimationState {
	private static final float STOPPED = Float.MAX_VALUE;
	private float lastTime = STOPPED;
	private long accumulatedTime;

	public void animateWhen(boolean condition, int tickCount) {
		if (!condition)
			lastTime = STOPPED;
		else if (!isStarted()) {
			lastTime = tickCount;
			accumulatedTime = 0L;
		}
	}

	public boolean isStarted() {
		return lastTime != STOPPED;
	}

	public void updateTime(float ageInTicks, float speed) {
		if (isStarted()) {
			accumulatedTime += (long) ((ageInTicks - lastTime) * 50.0F * speed);
			lastTime = ageInTicks;
		}
	}

	public long getAccumulatedTime() {
		return accumulatedTime;
	}
}
