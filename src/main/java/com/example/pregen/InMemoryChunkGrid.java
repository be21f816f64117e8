package com.example.pregen;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.class_1923;
import net.minecraft.class_2791;
import net.minecraft.class_3218;
import net.minecraft.class_9761;
import net.minecraft.class_9762;

/**
 * A square of chunk holders that the mod generates in memory.
 */
public final class InMemoryChunkGrid implements AutoCloseable {

	// World generation runs on several threads.
	private static final List<InMemoryChunkGrid> OPEN = new CopyOnWriteArrayList<>();

	private final class_3218 world;

	private final class_9762<class_9761> holders;

	// Served outside the grid.
	private final class_9761 fallback;

	public InMemoryChunkGrid(class_3218 world, class_9762<class_9761> holders, class_9761 fallback) {
		this.world = world;
		this.holders = holders;
		this.fallback = fallback;
	}

	public void open() {
		OPEN.add(this);
	}

	@Override
	public void close() {
		OPEN.remove(this);
	}

	public static InMemoryChunkGrid owning(class_3218 world, class_9762<class_9761> cache, class_1923 center) {
		int x = center.field_9181;
		int z = center.field_9180;
		for (InMemoryChunkGrid grid : OPEN) {
			// Only a region built over the grid holds the grid's very holder at its center.
			if (grid.world == world && grid.isInsideGrid(x, z)
				&& grid.holders.method_60482(x, z) == cache.method_60482(x, z)) {
				return grid;
			}
		}
		return null;
	}

	public boolean isInsideGrid(int chunkX, int chunkZ) {
		return holders.method_60485(chunkX, chunkZ);
	}

	public class_9761 holderOrFallback(int chunkX, int chunkZ) {
		return isInsideGrid(chunkX, chunkZ) ? holders.method_60482(chunkX, chunkZ) : fallback;
	}

	public class_2791 getChunkOrFallback(int chunkX, int chunkZ) {
		class_2791 chunk = holderOrFallback(chunkX, chunkZ).method_60471();
		// A holder whose chunk isn't there yet is answered with the fallback's.
		return chunk != null ? chunk : fallback.method_60471();
	}

	/**
	 * Whether every chunk within the radius is held by the region's cache or lies inside the grid,
	 * so none is an old chunk to blend with.
	 */
	public boolean canSkipBlendingScan(class_9762<class_9761> cache, class_1923 center, int blockRadius) {
		int radius = (blockRadius + 15) / 16;
		for (int x = center.field_9181 - radius; x <= center.field_9181 + radius; x++) {
			for (int z = center.field_9180 - radius; z <= center.field_9180 + radius; z++) {
				if (!cache.method_60485(x, z) && !isInsideGrid(x, z)) return false;
			}
		}
		return true;
	}
}
