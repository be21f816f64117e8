/*
 * Runs the stub's generation step at four statuses on two fresh chunks, one of them marked as
 * regenerated, and checks that each step returns the same chunk.
 */
package com.example.pregen;

import static net.minecraft.class_2806.*;
import static org.junit.jupiter.api.Assertions.*;

import example.WorldGeneration;

import java.util.List;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class RegeneratedChunkTest {

	@Test
	void markedChunkSkipsStepsButLightAndFull() {
		class_2839 marked = WorldGeneration.chunk(0, 0);
		class_2839 unmarked = WorldGeneration.chunk(0, 0);
		((RegeneratedChunk) marked).pregen$markRegenerated();
		for (class_2806 status : List.of(field_12795, field_44633, field_12805, field_12803)) {
			for (class_2839 chunk : List.of(marked, unmarked)) {
				class_2806 before = chunk.status;
				assertSame(chunk, new class_9770(status, 0).method_60560(null, null, chunk).getNow(null));
				// Only the marked chunk at the features step keeps its earlier status, which is
				// still empty. Every other pair takes the step's status.
				assertSame(chunk == marked && status == field_12795 ? before : status, chunk.status);
			}
		}
	}
}
