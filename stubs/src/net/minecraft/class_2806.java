// Stand-in for Minecraft's ChunkStatus.
package net.minecraft;

public enum class_2806 {
	field_12798 /* empty */, field_12795 /* features */, field_44633 /* initialize_light */, field_12805 /* light */,
	field_12803 /* full */
}
