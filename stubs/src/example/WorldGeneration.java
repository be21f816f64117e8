// Stand-in for the game's side of world generation: makes the game's calls into the mod and prints the answers.
package example;

import com.example.pregen.*;
import com.example.pregen.terrain.BlockSetBits;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.*;

public final class WorldGeneration {
	public static final class_2248 STONE = new class_2248();

	public record Entry(class_6880.class_6882 method_40231, boolean method_40227, class_2248 comp_349) implements class_6880<class_2248> {}

	public static void main(String[] args) {
		class_3218 world = new class_3218(class_1267.field_5802, 6000L, 0.5F, Set.of(new class_1923(1, 1), new class_1923(21, 1)));
		class_9762<class_9761> grid = holders(0, 3);
		try (InMemoryChunkGrid memory = new InMemoryChunkGrid(world, grid, new class_9761(chunk(99, 99)))) {
			memory.open();
			// One region over the grid's holders, one over the game's own.
			for (int x : new int[] {0, 20}) {
				class_3233 r = region(world, x == 0 ? class_9762.method_60483(0, 0, 1, grid::method_60482) : holders(x, 1), x, 1);
				print(x + ", 0: chunks 2 and 9 east are at", () -> r.method_8392(x + 2, 0).pos.field_9181 + ", " + r.method_8392(x + 9, 0).pos.field_9181);
				print(x + ", 0: block is stone", () -> r.method_8320(new class_2338(x * 16, 0, 0)).block() == STONE);
				print(x + ", 0: inhabited time 2 east", () -> r.method_8404(new class_2338(x * 16 + 32, 0, 0)).inhabitedTime());
				print(x + ", 0: old chunks within 32 blocks", () -> r.method_42109(r.method_33561(), 32));
			}
		}
		class_2839 marked = chunk(0, 0), unmarked = chunk(0, 0);
		((RegeneratedChunk) marked).pregen$markRegenerated();
		for (class_2806 status : List.of(class_2806.field_12795, class_2806.field_12805)) {
			for (class_2839 chunk : List.of(marked, unmarked)) new class_9770(status, 0).method_60560(null, null, chunk);
			print(status + " step: regenerated, unmarked chunk", () -> marked.status + ", " + unmarked.status);
		}
		for (int size : new int[] {3, 10}) {
			List<class_6880<class_2248>> set = new ArrayList<>();
			for (int i = 0; i < size; i++) set.add(new Entry(class_6880.class_6882.field_36446, true, new class_2248()));
			BlockSetBits bits = BlockSetBits.of(new class_6885.class_6886<>(set));
			print(size + " blocks: holds the last, stone", () -> bits.contains(set.get(size - 1).comp_349()) + ", " + bits.contains(STONE));
		}
	}

	public static class_2839 chunk(int x, int z) {
		return new class_2839(new class_1923(x, z), new class_2680(STONE));
	}

	public static class_9762<class_9761> holders(int centerX, int radius) {
		return class_9762.method_60483(centerX, 0, radius, (x, z) -> new class_9761(chunk(x, z)));
	}

	/** A features step's region. */
	public static class_3233 region(class_3218 world, class_9762<class_9761> chunks, int centerX, int reach) {
		// The region always targets the features status, with the given reach, and centres on the
		// holder at (centerX, 0). In the game, each generation step's own dependencies set how far
		// its region reaches.
		return new class_3233(world, chunks, new class_9770(class_2806.field_12795, reach), chunks.method_60482(centerX, 0).method_60471());
	}

	private static void print(String what, Supplier<Object> answer) {
		try {
			System.out.println(what + ": " + answer.get());
		} catch (RuntimeException e) {
			System.out.println(what + ": " + e);
		}
	}
}
