// Stand-in for Minecraft 1.21.1's PoiManager.
package net.minecraft.world.entity.ai.village.poi;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;

public class PoiManager {
	private final Map<BlockPos, PoiRecord> records = new HashMap<>();

	public PoiRecord add(BlockPos pos, Holder<PoiType> type) {
		PoiRecord poiRecord = new PoiRecord(pos, type);
		records.put(pos, poiRecord);
		return poiRecord;
	}

	public Optional<Holder<PoiType>> getType(BlockPos pos) {
		return Optional.ofNullable(records.get(pos)).map(PoiRecord::getPoiType);
	}

	public Stream<PoiRecord> getInRange(Predicate<Holder<PoiType>> typePredicate, BlockPos pos, int distance, Occupancy occupancy) {
		return records.values().stream()
				.filter(poiRecord -> poiRecord.getPos().distSqr(pos) <= (double) distance * distance)
				.filter(poiRecord -> typePredicate.test(poiRecord.getPoiType()) && occupancy.test.test(poiRecord));
	}

	/**
	 * Only IS_OCCUPIED here, while Minecraft also has HAS_SPACE and ANY.
	 */
	public enum Occupancy {
		IS_OCCUPIED(PoiRecord::isOccupied);

		private final Predicate<PoiRecord> test;

		Occupancy(Predicate<PoiRecord> test) {
			this.test = test;
		}
	}
}
