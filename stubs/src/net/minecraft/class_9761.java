// Stand-in for Minecraft's AbstractChunkHolder.
package net.minecraft;

public class class_9761 {
	private volatile class_2791 chunk;

	public class_9761(class_2791 chunk) {
		set(chunk);
	}

	public class_2791 method_60471() {
		return chunk;
	}

	/** The host puts a (new) chunk in. */
	public void set(class_2791 chunk) {
		this.chunk = chunk;
	}
}
