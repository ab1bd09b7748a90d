package unnamed;

/**
 * Finds a widget by its id: the group in the high 16 bits, the widget's place in it below.
 */
public class WidgetLookup {
	static ScriptState lookup(int id, byte guard) {
		return WidgetTable.widgets[id >> 16][id & 0xffff];
	}
}
