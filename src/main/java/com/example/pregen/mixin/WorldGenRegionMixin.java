package com.example.pregen.mixin;

import com.example.pregen.InMemoryChunkGrid;

import net.minecraft.class_1266;
import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2791;
import net.minecraft.class_2806;
import net.minecraft.class_3218;
import net.minecraft.class_3233;
import net.minecraft.class_4076;
import net.minecraft.class_9761;
import net.minecraft.class_9762;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Lets a region whose center lies inside an in-memory grid read chunks that
 * are missing from its own cache through that grid.
 */
@Mixin(class_3233.class)
public abstract class WorldGenRegionMixin {

	@Shadow
	@Final private class_3218 field_14093;

	@Shadow
	@Final private class_9762<class_9761> field_14098;

	@Shadow
	public abstract boolean method_8393(int chunkX, int chunkZ);

	@Shadow
	public abstract class_1923 method_33561();

	/**
	 * Answers the check with false for the region's own center when the owning
	 * grid reports that the scan can be skipped.
	 */
	@Inject(method = "method_42109", at = @At("HEAD"), cancellable = true)
	private void pregen$skipDiskScanForFreshGrid(
		class_1923 centerPos, int blockRadius, CallbackInfoReturnable<Boolean> cir
	) {
		// Only a check centred on the region's own center may be skipped; any other center gets
		// the vanilla check.
		InMemoryChunkGrid grid = centerPos.equals(method_33561())
			? InMemoryChunkGrid.owning(field_14093, field_14098, centerPos)
			: null;
		if (grid != null && grid.canSkipBlendingScan(field_14098, centerPos, blockRadius)) {
			// Answering false here ends the check before the vanilla scan runs.
			cir.setReturnValue(false);
		}
	}

	/**
	 * Uses the region's cached holder when it has one, otherwise the holder
	 * from the owning grid.
	 */
	@Redirect(
		method = "method_8402(IILnet/minecraft/class_2806;Z)Lnet/minecraft/class_2791;",
		at = @At(
			value = "INVOKE",
			target = "Lnet/minecraft/class_9762;method_60482(II)Ljava/lang/Object;"
		)
	)
	private Object pregen$holderOrGrid(class_9762<class_9761> grid, int chunkX, int chunkZ) {
		// A holder the region itself has always wins, so the owning grid is consulted only for
		// positions the region lacks.
		if (grid.method_60485(chunkX, chunkZ)) return grid.method_60482(chunkX, chunkZ);
		InMemoryChunkGrid mem = pregen$grid();
		// Without an owning grid this is the same lookup vanilla would make.
		return mem != null ? mem.holderOrFallback(chunkX, chunkZ) : grid.method_60482(chunkX, chunkZ);
	}

	/**
	 * Serves chunks outside the region's cache from the owning grid instead of
	 * letting vanilla throw.
	 */
	@Inject(
		method = "method_8402(IILnet/minecraft/class_2806;Z)Lnet/minecraft/class_2791;",
		at = @At(value = "NEW", target = "Ljava/lang/IllegalStateException;"),
		cancellable = true
	)
	private void onUnavailableChunk(
		int chunkX, int chunkZ, class_2806 target, boolean create,
		CallbackInfoReturnable<class_2791> cir
	) {
		// Positions the region holds keep the vanilla exception; only positions outside it are
		// served from the grid.
		if (field_14098.method_60485(chunkX, chunkZ)) return;
		InMemoryChunkGrid grid = pregen$grid();
		// Without an owning grid the exception is still built and thrown as before.
		if (grid != null) cir.setReturnValue(grid.getChunkOrFallback(chunkX, chunkZ));
	}

	/**
	 * For positions whose chunk the region doesn't hold, returns a difficulty
	 * with zero inhabited time instead of reading that chunk, as long as the
	 * region lies inside an in-memory grid.
	 */
	@Inject(
		method = "method_8404(Lnet/minecraft/class_2338;)Lnet/minecraft/class_1266;",
		at = @At("HEAD"),
		cancellable = true
	)
	private void onGetCurrentDifficultyAt(class_2338 pos, CallbackInfoReturnable<class_1266> cir) {
		int chunkX = class_4076.method_18675(pos.method_10263());
		int chunkZ = class_4076.method_18675(pos.method_10260());
		// When the region has the chunk, vanilla computes the difficulty from it as usual.
		if (method_8393(chunkX, chunkZ)) return;
		InMemoryChunkGrid grid = InMemoryChunkGrid.owning(field_14093, field_14098, method_33561());
		if (grid != null && grid.isInsideGrid(method_33561().field_9181, method_33561().field_9180)) {
			// Inhabited time is fixed at 0, so the result never depends on a chunk the region
			// doesn't hold. The other arguments come from the world.
			cir.setReturnValue(new class_1266(
				field_14093.method_8407(), field_14093.method_8532(), 0L, field_14093.method_30272()
			));
		}
	}

	/**
	 * The grid owning this region, or null when there is none or the region's
	 * center lies outside it.
	 */
	@Unique
	private InMemoryChunkGrid pregen$grid() {
		// Looked up on every call with nothing stored, so a grid that appears or goes away is
		// noticed at once.
		class_1923 center = method_33561();
		InMemoryChunkGrid grid = InMemoryChunkGrid.owning(field_14093, field_14098, center);
		return grid != null && grid.isInsideGrid(center.field_9181, center.field_9180) ? grid : null;
	}
}
