package com.example.pregen;

/**
 * A chunk that can be marked as regenerated, so it skips the generation steps
 * it already went through. Proto chunks implement it through their mixin.
 */
public interface RegeneratedChunk {

	boolean pregen$isRegenerated();

	void pregen$markRegenerated();
}
