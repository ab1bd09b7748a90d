package net.runelite.rs.api;

/**
 * Stand-in for the host's view of an item definition.
 */
public interface RSItemComposition {
	/**
	 * RuneLite's RSItemComposition has many more members than inventory actions.
	 */
	String[] getInventoryActions();
}
