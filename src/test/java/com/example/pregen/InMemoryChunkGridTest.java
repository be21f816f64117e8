/*
 * Checks the regions that the stub builds over a 7x7 grid of holders centred on chunk (0, 0),
 * whose fallback chunk sits at (99, 99). The regions read missing chunks through the open grid,
 * skip the old-chunk scan where the grid covers it, report no inhabited time for chunks they lack,
 * and keep chunks once looked up. The register of open grids is static, so each test closes the
 * grid again.
 */
package com.example.pregen;

import static example.WorldGeneration.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class InMemoryChunkGridTest {
	private final class_3218 world = new class_3218(class_1267.field_5802, 6L, 0.5F, Set.of(new class_1923(1, 1), new class_1923(5, 0)));
	/**
	 * holders(0, 3) spans x and z from -3 to 3. Of the old chunks on disk, (1, 1) lies inside it
	 * and (5, 0) outside.
	 */
	private final class_9762<class_9761> holders = holders(0, 3);
	private final class_2839 fallback = chunk(99, 99);
	private final InMemoryChunkGrid grid = new InMemoryChunkGrid(world, holders, new class_9761(fallback));

	/** A region over the grid's holders, with new holders beyond the grid. */
	private class_3233 regionAt(int x, int reach) {
		// The region's array spans x - 1 to x + 1. Positions inside the grid reuse the grid's own
		// holder objects, which is what InMemoryChunkGrid.owning compares at the center.
		return region(world, class_9762.method_60483(x, 0, 1,
			(cx, cz) -> holders.method_60485(cx, cz) ? holders.method_60482(cx, cz) : new class_9761(chunk(cx, cz))), x, reach);
	}

	private static class_2791 chunkAt(class_3233 region, int x) {
		return region.method_8402(x, 0, class_2806.field_12795, true);
	}

	@Test
	void regionReadsChunksItLacksThroughOpenGrid() {
		class_3233 region = regionAt(0, 2);
		grid.open();
		// Chunk 2 is within reach 2 but outside the array's -1 to 1, so it can only come from the
		// grid. Chunk 3 is beyond reach.
		assertSame(holders.method_60482(2, 0).method_60471(), chunkAt(region, 2));
		assertSame(holders.method_60482(3, 0).method_60471(), chunkAt(region, 3));
		assertSame(fallback, chunkAt(region, 5));
		holders.method_60482(3, 0).set(null);
		assertSame(fallback, chunkAt(region, 3));
		// A region the game built over its own holders has no owning grid.
		assertThrows(IllegalStateException.class, () -> chunkAt(region(world, holders(0, 1), 0, 1), 5));
		grid.close();
		// Once the grid is closed, the stub answers alone: chunk 2 fails the array's bounds check,
		// and chunk 5 is beyond reach.
		assertThrows(IllegalArgumentException.class, () -> chunkAt(region, 2));
		assertThrows(IllegalStateException.class, () -> chunkAt(region, 5));
	}

	@Test
	void diskScanIsSkippedWhereTheGridCoversTheRadius() {
		try (grid) {
			grid.open();
			// The radius is (32 + 15) / 16 = 2, so it spans -2 to 2, all inside the grid. The scan
			// is skipped and the old chunk (1, 1) goes unreported.
			assertFalse(regionAt(0, 1).method_42109(new class_1923(0, 0), 32));
			// Around chunk 3 the span is x 1 to 5, and x 5 lies in neither the array (2 to 4) nor
			// the grid, so the scan runs and finds (5, 0).
			assertTrue(regionAt(3, 1).method_42109(new class_1923(3, 0), 32));
			// Only a scan around the region's own center is skipped.
			assertTrue(regionAt(0, 1).method_42109(new class_1923(1, 1), 0));
		}
	}

	@Test
	void difficultyOfChunkTheRegionLacksHasNoInhabitedTime() {
		class_3233 region = regionAt(0, 1);
		holders.method_60482(2, 0).method_60471().inhabitedTime = 7;
		try (grid) {
			grid.open();
			// Block x 32 is chunk 2, which the region lacks. The answer carries inhabited time 0
			// although that chunk has 7.
			assertEquals(new class_1266(class_1267.field_5802, 6L, 0L, 0.5F), region.method_8404(new class_2338(32, 0, 0)));
		}
		assertThrows(RuntimeException.class, () -> region.method_8404(new class_2338(32, 0, 0)));
	}

	@Test
	void regionInsideGridKeepsTheChunksItLookedUp() {
		class_2839 other = new class_2839(new class_1923(1, 0), new class_2680(new class_2248()));
		class_9762<class_9761> own = holders(20, 1);
		class_3233 outside = region(world, own, 20, 1);
		try (grid) {
			grid.open();
			class_3233 region = regionAt(0, 1);
			class_2791 first = region.method_8392(1, 0);
			holders.method_60482(1, 0).set(other);
			// The region keeps the chunk it looked up first, even though the holder now has
			// another one.
			assertSame(first, region.method_8392(1, 0));
			assertSame(STONE, region.method_8320(new class_2338(16, 0, 0)).block());
			outside.method_8392(21, 0);
			own.method_60482(21, 0).set(other);
			assertSame(other, outside.method_8392(21, 0));
		}
	}
}
