/*
 * Two unrelated roles share this class. Instances hold label data, with width and height kept
 * multiplied by constants. The static fields hold the interfaces archive and the per-group widget
 * cache.
 */
package unnamed;

/**
 * A label of the world map, and the table of all widgets.
 */
public class WidgetTable {
	final String text;
	final int width;
	final int height;
	final LabelSize size;
	// the widgets by group, then by their place in it, as WidgetLookup loads them from archive
	static ScriptState[][] widgets;
	static ArchiveFile archive;

	/**
	 * A label: its text, the width of its widest line, half the height of its lines, and its size.
	 */
	WidgetTable(String text, int width, int height, LabelSize size) {
		this.text = text;
		this.width = width * -639824345;
		this.height = height * -755385999;
		this.size = size;
	}

	/**
	 * Hands over the interfaces archive, a group an interface and a file a widget; no group of it
	 * is loaded yet.
	 */
	static void setArchive(ArchiveFile archive) {
		WidgetTable.archive = archive;
		// A new table drops every group loaded before. Its 32768 slots cover every group that a
		// non-negative id can carry in its high 16 bits.
		widgets = new ScriptState[32768][];
	}
}
