/*
 * Keeps script states as a stack in the order they were added; getCurrent reads the newest without
 * removing it, and clear drops them all.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The widgets active now (client.activeWidgets); the current one is the last added.
 */
public class ActiveWidgets {
	final ArrayList<ScriptState> widgets = new ArrayList<>();

	void add(ScriptState state, byte guard) {
		widgets.add(state);
	}

	void clear(int guard) {
		widgets.clear();
	}

	/**
	 * The last widget added, or null.
	 */
	ScriptState getCurrent(short guard) {
		return widgets.isEmpty() ? null : widgets.get(widgets.size() - 1);
	}
}
