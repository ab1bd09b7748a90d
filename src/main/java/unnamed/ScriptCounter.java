package unnamed;

/**
 * Counters of the running script and of the screen being loaded.
 */
public class ScriptCounter {
}
