// Stand-in for Minecraft's BoundedRegionArray: the values of a square of chunk positions.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_9762<T> {
	/**
	 * Positions are kept in a hash map here, where the game's array indexes them directly; both
	 * answer for the same square.
	 */
	private final Map<class_1923, T> values = new HashMap<>();

	public static <T> class_9762<T> method_60483(int centerX, int centerZ, int radius, class_9763<T> getter) {
		class_9762<T> array = new class_9762<>();
		for (int x = centerX - radius; x <= centerX + radius; x++) {
			for (int z = centerZ - radius; z <= centerZ + radius; z++) array.values.put(new class_1923(x, z), getter.get(x, z));
		}
		return array;
	}

	public T method_60482(int x, int z) {
		if (!method_60485(x, z)) throw new IllegalArgumentException("Out of bounds: " + x + ", " + z);
		return values.get(new class_1923(x, z));
	}

	public boolean method_60485(int x, int z) {
		return values.containsKey(new class_1923(x, z));
	}

	public interface class_9763<T> {
		T get(int x, int z);
	}
}
