// Stand-in for Minecraft 1.21.1's Util.
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public class Util {
	public static <T, R> Function<T, R> memoize(Function<T, R> function) {
		Map<T, R> cache = new ConcurrentHashMap<>();
		return key -> cache.computeIfAbsent(key, function);
	}
}
