/*
 * equals, hashCode and compareWith all use cleanName, so names that differ only in case or outer
 * spaces are equal and hash alike. toString gives the name as it was typed.
 */
package unnamed;

import net.runelite.rs.api.RSUsername;

/**
 * A player name. Two names are the same when they match once trimmed and lower-cased; a name that
 * is empty then is not valid.
 */
public class Username implements RSUsername {
	final String name;
	final String cleanName;

	public Username(String name) {
		this.name = name;
		// A null name becomes an empty cleanName, which isValid reports as invalid; for example "
		// Bob " cleans to "bob".
		this.cleanName = name == null ? "" : name.trim().toLowerCase();
	}

	boolean isValid(byte guard) {
		return !cleanName.isEmpty();
	}

	int compareWith(Username other, byte guard) {
		// Orders names by their cleaned text; passing a null other throws a NullPointerException.
		return cleanName.compareTo(other.cleanName);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof Username && cleanName.equals(((Username) other).cleanName);
	}

	@Override
	public int hashCode() {
		return cleanName.hashCode();
	}

	@Override
	public String toString() {
		return name;
	}
}
