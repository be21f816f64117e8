package com.example.pregen;

import net.minecraft.class_2791;

/**
 * The slots a region keeps for the chunks it looks up: one for each of the 3x3
 * chunks around its center, or none.
 */
public final class RegionChunkCache {

	public static final RegionChunkCache NONE = new RegionChunkCache(0, 0, new class_2791[0]);

	private final int centerX;

	private final int centerZ;

	// Null while a slot is empty.
	private final class_2791[] chunks;

	private RegionChunkCache(int centerX, int centerZ, class_2791[] chunks) {
		this.centerX = centerX;
		this.centerZ = centerZ;
		this.chunks = chunks;
	}

	public static RegionChunkCache around(int centerX, int centerZ) {
		return new RegionChunkCache(centerX, centerZ, new class_2791[9]);
	}

	/**
	 * The position's slot, or -1 outside the 3x3.
	 */
	public int slot(int chunkX, int chunkZ) {
		int dx = chunkX - centerX + 1;
		int dz = chunkZ - centerZ + 1;
		if (chunks.length == 0 || dx < 0 || dx > 2 || dz < 0 || dz > 2) return -1;
		return dz * 3 + dx;
	}

	public class_2791 get(int slot) {
		return chunks[slot];
	}

	public void put(int slot, class_2791 chunk) {
		chunks[slot] = chunk;
	}
}
