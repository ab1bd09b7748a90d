package net.runelite.rs.api;

/**
 * Stand-in for the host's view of a database row.
 */
public interface RSDbRowType {
	int getTableId();

	Object[] getColumnType(int column);
}
