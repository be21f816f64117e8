// Stand-in for Minecraft's ChunkRegion: the chunks one generation step may reach around its center.
package net.minecraft;

public class class_3233 {
	private final class_3218 field_14093;
	private final class_9762<class_9761> field_14098;
	private final class_9770 step;
	private final class_2791 center;

	public class_3233(class_3218 world, class_9762<class_9761> chunks, class_9770 step, class_2791 center) {
		this.field_14093 = world;
		this.field_14098 = chunks;
		this.step = step;
		this.center = center;
	}

	public class_1923 method_33561() {
		return center.pos;
	}

	public boolean method_8393(int x, int z) {
		return field_14098.method_60485(x, z);
	}

	/**
	 * Here status and create change nothing: any holder's chunk within reach is returned. The
	 * game's region also checks the requested status against what the step guarantees at that
	 * distance.
	 */
	public class_2791 method_8402(int x, int z, class_2806 status, boolean create) {
		if (Math.max(Math.abs(x - center.pos.field_9181), Math.abs(z - center.pos.field_9180)) <= step.reach()) {
			class_2791 chunk = field_14098.method_60482(x, z).method_60471();
			if (chunk != null) return chunk;
		}
		throw new IllegalStateException("Requested chunk unavailable: " + x + ", " + z);
	}

	public class_2791 method_22342(int x, int z, class_2806 status) {
		return method_8402(x, z, status, true);
	}

	public class_2791 method_8392(int x, int z) {
		return method_22342(x, z, class_2806.field_12798);
	}

	public class_2680 method_8320(class_2338 pos) {
		return method_8392(class_4076.method_18675(pos.method_10263()), class_4076.method_18675(pos.method_10260())).method_8320(pos);
	}

	public class_1266 method_8404(class_2338 pos) {
		int x = class_4076.method_18675(pos.method_10263()), z = class_4076.method_18675(pos.method_10260());
		if (!method_8393(x, z)) throw new RuntimeException("Chunk out of bounds");
		class_3218 w = field_14093;
		return new class_1266(w.method_8407(), w.method_8532(), method_8392(x, z).inhabitedTime, w.method_30272());
	}

	public boolean method_42109(class_1923 center, int blockRadius) {
		int radius = (blockRadius + 15) / 16;
		for (int x = center.field_9181 - radius; x <= center.field_9181 + radius; x++) {
			for (int z = center.field_9180 - radius; z <= center.field_9180 + radius; z++) {
				if (field_14093.oldChunksOnDisk().contains(new class_1923(x, z))) return true;
			}
		}
		return false;
	}
}
