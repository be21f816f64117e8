/*
 * Decides once per region, on its first lookup, whether to cache chunks: a region whose center
 * lies inside its owning grid gets a cache around that center, and any other region gets NONE. The
 * loading lookup fills an empty slot from method_22342 and reuses it afterwards, while the
 * read-only lookup uses a filled slot but never fills one. A negative slot means the position
 * isn't cached, so the vanilla call runs.
 */
package com.example.pregen.mixin;

import com.example.pregen.InMemoryChunkGrid;
import com.example.pregen.RegionChunkCache;

import net.minecraft.class_1923;
import net.minecraft.class_2791;
import net.minecraft.class_2806;
import net.minecraft.class_3218;
import net.minecraft.class_3233;
import net.minecraft.class_9761;
import net.minecraft.class_9762;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Caches the chunks a region looks up around its center in slots of a
 * {@link RegionChunkCache}, so repeated reads inside an in-memory grid skip the
 * region's own lookup. Regions outside a grid use {@link RegionChunkCache#NONE}
 * and keep the vanilla path.
 */
@Mixin(value = class_3233.class, priority = 1100)
public abstract class WorldGenRegionChunkCacheMixin {

	@Shadow
	@Final private class_3218 field_14093;

	@Shadow
	@Final private class_9762<class_9761> field_14098;

	@Shadow
	public abstract class_1923 method_33561();

	/**
	 * Null until the first lookup; pregen$chunkCache sets it once, and every later lookup reuses
	 * that cache.
	 */
	@Unique
	private RegionChunkCache pregen$chunks;

	/**
	 * require = 0 lets the mixin still apply when this call isn't found in the target, leaving
	 * that path unchanged.
	 */
	@Redirect(
		method = "method_8392(II)Lnet/minecraft/class_2791;",
		at = @At(
			value = "INVOKE",
			target = "Lnet/minecraft/class_3233;method_22342(IILnet/minecraft/class_2806;)Lnet/minecraft/class_2791;"
		),
		require = 0
	)
	private class_2791 pregen$cachedChunk(
		class_3233 region, int chunkX, int chunkZ, class_2806 targetStatus
	) {
		RegionChunkCache chunks = pregen$chunkCache();
		int slot = chunks.slot(chunkX, chunkZ);
		if (slot < 0) return region.method_22342(chunkX, chunkZ, targetStatus);
		class_2791 chunk = chunks.get(slot);
		// An empty slot is filled with the fetched chunk, so the next lookup at the same position
		// returns it without calling method_22342.
		if (chunk == null) {
			chunk = region.method_22342(chunkX, chunkZ, targetStatus);
			chunks.put(slot, chunk);
		}
		return chunk;
	}

	@Redirect(
		method = "method_8320",
		at = @At(
			value = "INVOKE",
			target = "Lnet/minecraft/class_3233;method_8392(II)Lnet/minecraft/class_2791;"
		),
		require = 0
	)
	private class_2791 pregen$cachedChunkForRead(class_3233 region, int chunkX, int chunkZ) {
		RegionChunkCache chunks = pregen$chunkCache();
		int slot = chunks.slot(chunkX, chunkZ);
		if (slot < 0) return region.method_8392(chunkX, chunkZ);
		class_2791 chunk = chunks.get(slot);
		// Unlike the loading path, a miss here falls through to method_8392 and leaves the slot
		// empty.
		return chunk != null ? chunk : region.method_8392(chunkX, chunkZ);
	}

	@Unique
	private RegionChunkCache pregen$chunkCache() {
		RegionChunkCache chunks = pregen$chunks;
		if (chunks == null) {
			class_1923 center = method_33561();
			InMemoryChunkGrid grid = InMemoryChunkGrid.owning(field_14093, field_14098, center);
			chunks = grid != null && grid.isInsideGrid(center.field_9181, center.field_9180)
				? RegionChunkCache.around(center.field_9181, center.field_9180)
				: RegionChunkCache.NONE;
			pregen$chunks = chunks;
		}
		return chunks;
	}
}
