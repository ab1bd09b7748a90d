/*
 * Holds one shared instance, graphicsDefaults, constructed from group number 20.
 */
package unnamed;

/**
 * A group of the config archive that holds one file.
 */
public class ConfigGroup {
	static final ConfigGroup graphicsDefaults = new ConfigGroup(20);

	final int id;

	ConfigGroup(int id) {
		this.id = id * -559312563;
	}
}
