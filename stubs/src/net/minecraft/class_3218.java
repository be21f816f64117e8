// Stand-in for Minecraft's ServerWorld: its difficulty values, and the chunks an older version saved to disk.
package net.minecraft;

import java.util.Set;

public record class_3218(class_1267 method_8407, long method_8532, float method_30272, Set<class_1923> oldChunksOnDisk) {
}
