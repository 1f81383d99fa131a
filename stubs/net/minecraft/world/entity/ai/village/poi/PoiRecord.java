// Stand-in for Minecraft 1.21.1's PoiRecord.
package net.minecraft.world.entity.ai.village.poi;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;

/**
 * Has no releaseTicket, so a ticket once taken never returns, unlike Minecraft.
 */
public class PoiRecord {
	private final BlockPos pos;
	private final Holder<PoiType> poiType;
	private int freeTickets;

	PoiRecord(BlockPos pos, Holder<PoiType> poiType) {
		this.pos = pos;
		this.poiType = poiType;
		this.freeTickets = poiType.value().maxTickets();
	}

	public BlockPos getPos() {
		return pos;
	}

	public Holder<PoiType> getPoiType() {
		return poiType;
	}

	public boolean acquireTicket() {
		if (freeTickets <= 0)
			return false;
		--freeTickets;
		return true;
	}

	public boolean isOccupied() {
		return freeTickets < poiType.value().maxTickets();
	}
}
