/*
 * A plain holder of one id, with no methods.
 */
package unnamed;

/**
 * A world as OwnWorldComparator sorts it, by its id.
 */
public class WorldEntry {
	int worldId;
}
