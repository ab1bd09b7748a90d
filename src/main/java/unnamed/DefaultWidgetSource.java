/*
 * One static slot shared by all operations, null until assigned.
 */
package unnamed;

/**
 * The widget the script operations work on when the script names neither its own widget nor
 * another.
 */
public class DefaultWidgetSource {
	static ScriptState defaultState;
}
