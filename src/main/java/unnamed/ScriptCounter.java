package unnamed;

/**
 * Counters of the running script and of the screen being loaded.
 */
public class ScriptCounter {
	static int count;
	// the string stack's pointer of the running script (IntStack)
	static int stringStackPointer;
}
