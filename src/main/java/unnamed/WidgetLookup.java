/*
 * Decodes a whole group the first time any of its widgets is asked for and caches the array in
 * WidgetTable.widgets. Later lookups in the same group only index into that array.
 */
package unnamed;

/**
 * Finds a widget by its id: the group in the high 16 bits, the widget's place in it below. A
 * group is decoded from the interfaces archive the first time one of its widgets is asked for; a
 * place without a file holds no widget.
 */
public class WidgetLookup {
	static ScriptState lookup(int id, byte guard) {
		int groupId = id >> 16;
		ScriptState[] group = WidgetTable.widgets[groupId];
		if (group == null) {
			// The array is put in the table before its widgets are decoded, and it is sized by the
			// archive's file count for the group.
			group = WidgetTable.widgets[groupId] = new ScriptState[WidgetTable.archive.getFileCount(groupId)];
			for (int place = 0; place < group.length; place++) {
				byte[] data = WidgetTable.archive.getFile(groupId, place, 0);
				if (data != null) {
					group[place] = new ScriptState();
					group[place].index = place * -1779839771;
					group[place].decode(new ByteBuffer(data));
				}
			}
		}
		// The low 16 bits pick the place; for example, id 0x00050003 gives group 5, place 3. A
		// place beyond the group's file count throws.
		return group[id & 0xffff];
	}
}
