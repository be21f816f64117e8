/*
 * Gives each class_2839 a regenerated flag that is read and set through RegeneratedChunk; it
 * starts false and nothing here clears it.
 */
package com.example.pregen.mixin;

import com.example.pregen.RegeneratedChunk;

import net.minecraft.class_2839;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_2839.class)
public abstract class ProtoChunkMixin implements RegeneratedChunk {

	/**
	 * Volatile, so a mark set on one thread is seen by steps running on other threads.
	 */
	@Unique
	private volatile boolean pregen$regenerated;

	@Override
	public boolean pregen$isRegenerated() {
		return pregen$regenerated;
	}

	@Override
	public void pregen$markRegenerated() {
		this.pregen$regenerated = true;
	}
}
