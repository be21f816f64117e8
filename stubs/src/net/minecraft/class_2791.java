// Stand-in for Minecraft's Chunk: its position, status, inhabited time, and one block state for every position.
package net.minecraft;

public abstract class class_2791 {
	public final class_1923 pos;
	public volatile class_2806 status = class_2806.field_12798;
	public long inhabitedTime;
	private final class_2680 state;

	protected class_2791(class_1923 pos, class_2680 state) {
		this.pos = pos;
		this.state = state;
	}

	public class_2680 method_8320(class_2338 pos) {
		return state;
	}
}
