// Stand-in for Minecraft's ChunkGenerationStep: the status it targets and how far it reaches from a center.
package net.minecraft;

import java.util.concurrent.CompletableFuture;

public record class_9770(class_2806 comp_2803, int reach) {
	public CompletableFuture<class_2791> method_60560(class_9312 context, class_9762<class_9761> chunks, class_2791 chunk) {
		chunk.status = comp_2803;
		return CompletableFuture.completedFuture(chunk);
	}
}
