// Stand-in for Minecraft's RegistryEntry.
package net.minecraft;

public interface class_6880<T> {
	class_6882 method_40231();

	boolean method_40227();

	T comp_349();

	enum class_6882 {
		field_36446, field_36447
	}
}
