/*
 * A mutable record of a world's list data. Its two comparators read id and index through their
 * constant factors, so sorting follows the plain values and not the stored ones.
 */
package unnamed;

import java.util.Comparator;

/**
 * A world: what the world list gives of it (WorldList.loadWorldList), and the properties a switch to
 * it reads as well. The list is sorted by id, then by place in the download.
 */
public class WorldSwitch {
	static int count;
	static Comparator<WorldSwitch> byId = Comparator.comparingInt(world -> world.id * 2030773631);
	static Comparator<WorldSwitch> byIndex = Comparator.comparingInt(world -> world.index * 118415625);
	int id;
	String activity;
	int population;
	int location;
	int index;
	String host;
	int region;
	int properties;

	int getProperties(int guard) {
		return properties;
	}

	/**
	 * Notice to the host that the world's player count changed.
	 */
	void playerCountChanged(int guard) {
	}
}
