/*
 * setFocus writes both fields at once, and calling setFocus(-1, -1) returns to the no-focus state
 * the fields start in.
 */
package unnamed;

/**
 * Which widget has the keyboard focus: its parentId and index, -1 while none has.
 */
public class WidgetFocus {
	static int parentId = -1;
	static int index = -1;

	static void setFocus(int parentId, int index, byte guard) {
		WidgetFocus.parentId = parentId;
		WidgetFocus.index = index;
	}
}
