// Stand-in for Minecraft's ChunkGenerationContext.
package net.minecraft;

public class class_9312 {
}
