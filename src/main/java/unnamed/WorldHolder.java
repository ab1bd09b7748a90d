/*
 * main prints every world here and switches to index 0, so the array must not be empty.
 */
package unnamed;

/**
 * The worlds of the last world list, sorted.
 */
public class WorldHolder {
	static WorldSwitch[] worlds;
}
