/*
 * A common shape for fixed values that give an id and a code.
 */
package unnamed;

/**
 * A fixed value with an id, such as a chat type, a player type or a realm.
 */
public interface Opcode {
	int getId();

	int getCode(byte guard);
}
