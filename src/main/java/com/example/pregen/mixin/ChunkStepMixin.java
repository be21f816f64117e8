/*
 * At the head of a generation step, this skips the step for chunks flagged through
 * RegeneratedChunk. Unless the step's status is one of the three listed, the step is cancelled and
 * returns the same chunk in a future that is already complete. Chunks of other kinds, and chunks
 * that are not flagged, run the step as usual.
 */
package com.example.pregen.mixin;

import com.example.pregen.RegeneratedChunk;

import java.util.concurrent.CompletableFuture;

import net.minecraft.class_2791;
import net.minecraft.class_2806;
import net.minecraft.class_9312;
import net.minecraft.class_9761;
import net.minecraft.class_9762;
import net.minecraft.class_9770;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Keeps chunks marked as regenerated from running generation steps again,
 * apart from the three target statuses that still apply to them.
 */
@Mixin(class_9770.class)
public abstract class ChunkStepMixin {

	@Inject(method = "method_60560", at = @At("HEAD"), cancellable = true)
	private void pregen$keepRegeneratedChunk(
		class_9312 context, class_9762<class_9761> grid,
		class_2791 chunk, CallbackInfoReturnable<CompletableFuture<class_2791>> cir
	) {
		if (!(chunk instanceof RegeneratedChunk regenerated)) return;
		if (!regenerated.pregen$isRegenerated()) return;
		// The double cast through Object lets the mixin reach its target's comp_2803, which gives
		// the step's status.
		class_2806 status = ((class_9770) (Object) this).comp_2803();
		if (status == class_2806.field_44633 || status == class_2806.field_12805
			|| status == class_2806.field_12803) {
			return;
		}
		cir.setReturnValue(CompletableFuture.completedFuture(chunk));
	}
}
