package com.example.pregen.terrain;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.class_2248;
import net.minecraft.class_6880;
import net.minecraft.class_6885;

/**
 * Membership query over a block set, compiled into a bitset over block indices
 * when it holds more than eight blocks.
 *
 * <p>Shorter sets stay a plain list that is walked directly. Block indices past
 * the end of the bitset are treated as not contained.
 */
public final class BlockSetBits {

	/**
	 * Returned for sets that cannot be compiled.
	 */
	public static final BlockSetBits UNSUPPORTED = new BlockSetBits(null, null);

	/**
	 * At or below this many blocks the set stays a list, walked directly.
	 */
	private static final int MAX_LISTED = 8;

	/**
	 * The blocks themselves when the set is short enough to walk, otherwise null.
	 */
	private final class_2248[] listed;

	/**
	 * One bit per block index when the set was compiled, otherwise null.
	 */
	private final long[] bits;

	private BlockSetBits(class_2248[] listed, long[] bits) {
		this.listed = listed;
		this.bits = bits;
	}

	/**
	 * Builds the lookup for a block set. Holders of other kinds are skipped;
	 * an unbound holder makes the set unsupported.
	 */
	public static BlockSetBits of(class_6885<class_2248> tag) {
		// Only sets of subtype class_6886 are compiled; any other set is unsupported.
		if (!(tag instanceof class_6885.class_6886)) return UNSUPPORTED;
		List<class_2248> blocks = new ArrayList<>();
		for (class_6880<class_2248> holder : tag) {
			if (holder.method_40231() != class_6880.class_6882.field_36446) continue;
			if (!holder.method_40227()) return UNSUPPORTED;
			// Duplicates are dropped so the size check below counts distinct blocks.
			if (!blocks.contains(holder.comp_349())) blocks.add(holder.comp_349());
		}
		if (blocks.size() <= MAX_LISTED) {
			return new BlockSetBits(blocks.toArray(new class_2248[0]), null);
		}
		// Starts empty and grows only as far as the highest index seen, so its length follows the
		// largest index, not the count.
		long[] bits = new long[0];
		for (class_2248 block : blocks) {
			int id = ((BlockIndex) block).pregen$blockIndex();
			// Each long holds 64 indices. For example, index 130 lands in word 2, and 1L << 130
			// sets bit 2, since a long shift uses only the low six bits.
			int word = id >>> 6;
			if (word >= bits.length) bits = Arrays.copyOf(bits, word + 1);
			bits[word] |= 1L << id;
		}
		return new BlockSetBits(null, bits);
	}

	/**
	 * Whether the block belongs to the set.
	 */
	public boolean contains(class_2248 block) {
		if (listed != null) {
			for (class_2248 member : listed) {
				// Members are matched by identity, not equals.
				if (member == block) return true;
			}
			return false;
		}
		// Every block must implement BlockIndex; any other block makes this cast throw
		// ClassCastException.
		int id = ((BlockIndex) block).pregen$blockIndex();
		int word = id >>> 6;
		// The length check comes first, so an index past the last word reads as absent instead of
		// throwing.
		return word < bits.length && (bits[word] & (1L << id)) != 0L;
	}
}
