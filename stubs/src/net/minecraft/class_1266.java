// Stand-in for Minecraft's LocalDifficulty: keeps the values it was made from.
package net.minecraft;

public record class_1266(class_1267 difficulty, long timeOfDay, long inhabitedTime, float moonSize) {
}
