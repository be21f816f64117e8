package com.example.pregen.terrain;

/**
 * A block's own small index, its bit in a {@link BlockSetBits} bitset. Blocks
 * implement it through their mixin.
 */
public interface BlockIndex {

	int pregen$blockIndex();
}
