// Stand-in for Minecraft's ProtoChunk.
package net.minecraft;

public class class_2839 extends class_2791 {
	public class_2839(class_1923 pos, class_2680 state) {
		super(pos, state);
	}
}
