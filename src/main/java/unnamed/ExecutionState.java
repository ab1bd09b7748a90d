/*
 * The instance fields differ per widget, while stackPointer is a single static shared by all of
 * them.
 */
package unnamed;

/**
 * Where a widget is placed: its anchor and offsets (ScriptState.getExecution). The static
 * stackPointer is the int stack's pointer of the running script (IntStack).
 */
public class ExecutionState {
	static int stackPointer;
	int anchor;
	int offsetX;
	int offsetY;
}
