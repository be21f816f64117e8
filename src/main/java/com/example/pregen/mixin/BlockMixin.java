package com.example.pregen.mixin;

import com.example.pregen.terrain.BlockIndex;

import net.minecraft.class_2248;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Numbers the blocks 0, 1, 2, ... as they are created, so a bitset over them
 * is only as long as the highest index needs.
 */
@Mixin(class_2248.class)
public abstract class BlockMixin implements BlockIndex {

	/**
	 * Blocks are created on one thread, while the registries are built.
	 */
	@Unique
	private static int pregen$nextIndex;

	@Unique
	private final int pregen$index = pregen$nextIndex++;

	@Override
	public int pregen$blockIndex() {
		return pregen$index;
	}
}
