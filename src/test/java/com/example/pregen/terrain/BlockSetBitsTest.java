/*
 * Builds BlockSetBits from lists of registry entries and checks membership. It also checks that
 * the result is UNSUPPORTED for a set that is not a class_6886 list, or for a list that holds an
 * unbound reference.
 */
package com.example.pregen.terrain;

import static net.minecraft.class_6880.class_6882.*;
import static org.junit.jupiter.api.Assertions.*;

import example.WorldGeneration.Entry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class BlockSetBitsTest {

	@Test
	void listedAndCompiledSetsAnswerMembership() {
		for (int size : new int[] {3, 10}) {
			List<class_6880<class_2248>> entries = new ArrayList<>();
			for (int i = 0; i < size; i++) entries.add(new Entry(field_36446, true, new class_2248()));
			// A direct entry is skipped, even unbound.
			entries.add(new Entry(field_36447, false, new class_2248()));
			BlockSetBits set = BlockSetBits.of(new class_6885.class_6886<>(entries));
			class_2248 late = null;
			// The last of these has an index past the bitset.
			for (int i = 0; i < 65; i++) late = new class_2248();
			// Bound reference entries are members. The direct entry, being unbound, is not.
			for (class_6880<class_2248> entry : entries) assertEquals(entry.method_40227(), set.contains(entry.comp_349()));
			// Blocks are numbered as they are created, so late's index lies past every block in
			// the set.
			assertFalse(set.contains(late));
		}
	}

	@Test
	void otherSetsAndUnboundReferencesAreUnsupported() {
		List<class_6880<class_2248>> unbound = List.of(new Entry(field_36446, false, new class_2248()));
		// The first call receives a bare Iterable and the second a class_6886 list. Both hold an
		// unbound reference, and both give UNSUPPORTED.
		assertSame(BlockSetBits.UNSUPPORTED, BlockSetBits.of(unbound::iterator));
		assertSame(BlockSetBits.UNSUPPORTED, BlockSetBits.of(new class_6885.class_6886<>(unbound)));
	}
}
