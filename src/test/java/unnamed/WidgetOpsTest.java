/*
 * Tests three script opcode handlers of OwnWorldComparator against widgets loaded from a temporary
 * interface archive. setUp writes interface 1 and looks up three of its widgets: widget 2 as
 * widget, widget 0 as other, and widget 3 as active, which it also installs as
 * IntStack.activeState. It then clears the default state, the active widget list, the widget nodes
 * and the string stack. push() copies arguments onto the int stack and sets the scaled stack
 * pointer. state(), widgetOp() and property() each run one opcode and check that it returned 1 and
 * left the stack as expected. Opcodes in the 1000s act on the active widget when own is true and
 * on the default state otherwise; opcodes in the 2000s take the widget id as their last argument.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WidgetOpsTest {
	/**
	 * Interface 1 goes in the high 16 bits and child 2 in the low bits.
	 */
	static final int ID = 1 << 16 | 2;
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	ScriptState widget, active, other;

	@Before
	public void setUp() throws Exception {
		new client(e -> { });
		// interface 1: widget 0 plain, no widget 1, widget 2 with linked object 3 of value 55,
		// object counts 3, 0, 5, content height 100 and view height 30, widget 3 of type 12
		File interfaces = folder.newFolder();
		TestData.put(interfaces, 1, 0, new byte[] {0});
		// Each field follows an opcode byte, and the record ends with 0.
		ByteBuffer record = new ByteBuffer(64);
		record.writeByte(4, 0);
		record.writeShort(3, 0);
		record.writeInt(55, 0);
		record.writeByte(5, 0);
		record.writeByte(3, 0);
		record.writeShort(3, 0);
		record.writeShort(0, 0);
		record.writeShort(5, 0);
		record.writeByte(6, 0);
		record.writeInt(100 << 16, 0);
		record.writeByte(7, 0);
		record.writeInt(30 << 16, 0);
		record.writeByte(0, 0);
		TestData.put(interfaces, 1, 2, TestData.bytes(record));
		TestData.put(interfaces, 1, 3, new byte[] {1, 12, 0});
		WidgetTable.setArchive(new ArchiveFile(interfaces));
		widget = WidgetLookup.lookup(ID, (byte) 0);
		other = WidgetLookup.lookup(1 << 16, (byte) 0);
		IntStack.activeState = active = WidgetLookup.lookup(1 << 16 | 3, (byte) 0);
		DefaultWidgetSource.defaultState = new ScriptState();
		client.activeWidgets.clear(0);
		client.widgetNodes.clear();
		ScriptCounter.stringStackPointer = 0;
	}

	static void push(int... ints) {
		System.arraycopy(ints, 0, IntStack.intStack, 0, ints.length);
		// The pointer is stored scaled, so the plain count is multiplied into its stored form.
		ExecutionState.stackPointer = ints.length * -8448203;
	}

	static int state(int opcode, int... ints) {
		push(ints);
		// A state op must leave exactly one result on the int stack.
		assertEquals(1, OwnWorldComparator.executeStateOps(opcode, null, false, -2006488870));
		assertEquals(1, ExecutionState.stackPointer * -992361699);
		return IntStack.intStack[0];
	}

	@Test
	public void stateOpsPushWidgetAndClientState() {
		// Widget 0 has no linked object, so 2700 pushes -1 and 2701 pushes 0; widget 2 gives
		// object 3 and value 55.
		assertEquals(-1, state(2700, 1 << 16));
		assertEquals(0, state(2701, 1 << 16));
		assertEquals(3, state(2700, ID));
		assertEquals(55, state(2701, ID));
		// 2702 reports whether a widget node is stored under the id.
		assertEquals(0, state(2702, ID));
		client.widgetNodes.put(ID, new WidgetNode());
		assertEquals(1, state(2702, ID));
		client.clientState = 4 * 982588809;
		assertEquals(4, state(2706));
		// 2707 reports whether the widget is in the active list.
		assertEquals(0, state(2707, ID));
		client.activeWidgets.add(widget, (byte) 0);
		assertEquals(1, state(2707, ID));
		assertEquals(2, state(2708, ID));
		assertEquals(8, state(2709, ID));
		// 2703 returns 2 instead of 1.
		assertEquals(2, OwnWorldComparator.executeStateOps(2703, null, false, -2006488870));
		// a place without a file holds no widget
		push(1 << 16 | 1);
		assertThrows(ExceptionWrapper.class, () -> OwnWorldComparator.executeStateOps(2700, null, false, -2006488870));
	}

	static void widgetOp(int opcode, boolean own, int... ints) {
		push(ints);
		assertEquals(1, OwnWorldComparator.executeWidgetOps(opcode, null, own, 0));
		assertEquals(0, ExecutionState.stackPointer);
	}

	@Test
	public void widgetOpsSetSlotsOnTheChosenWidget() {
		// Two strings go on the string stack, with "s" below "u", and the pointer is stored
		// scaled.
		IntStack.stringStack[0] = "s";
		IntStack.stringStack[1] = "u";
		ScriptCounter.stringStackPointer = 2 * 303356409;
		// 1300 on the active widget pops "u" into slot 3, which is index 2, so slots count from 1.
		widgetOp(1300, true, 3);
		widgetOp(2300, false, 11, ID); // out of range: the string is dropped
		// The out-of-range call still pops its string, which empties the string stack.
		assertEquals(0, ScriptCounter.stringStackPointer);
		assertEquals("u", active.slotStrings[2]);
		assertArrayEquals(new String[11], widget.slotStrings);
		widgetOp(1301, false, 0x12, -1);
		assertEquals(0x12ffff, DefaultWidgetSource.defaultState.colour);
		// Eleven values are pushed and all are used up. Keys 3 and 7 and modifiers 4 and 200 are
		// kept for slot 1, with 200 stored as the byte -56.
		widgetOp(1350, true, 1, 3, 4, 7, 200, -1, 9, 9, 9, 9, 9);
		assertArrayEquals(new byte[] {3, 7}, active.slotKeys[0]);
		assertArrayEquals(new byte[] {4, -56}, active.slotModifiers[0]);
		// 2350 gives slot 10 of widget 2 a single key 5 and a single modifier 6.
		widgetOp(2350, false, 10, 5, 6, ID);
		assertArrayEquals(new byte[] {5}, widget.slotKeys[9]);
		assertArrayEquals(new byte[] {6}, widget.slotModifiers[9]);
		// 1352 sets x 30 for slot 2. 1353 takes no slot number and fills index 10 with x 50 and y
		// 60.
		widgetOp(1352, true, 2, 30, 40);
		widgetOp(1353, true, 60, 50);
		assertArrayEquals(new int[] {0, 30, 0, 0, 0, 0, 0, 0, 0, 0, 50}, active.slotX);
		assertEquals(60, active.slotY[10]);
		// After 1304 with 77, both 1354 for slot 1 and 1355 with no slot store 77 in the slot
		// sizes.
		widgetOp(1304, true, 77);
		widgetOp(1354, true, 1);
		widgetOp(1355, true);
		assertEquals(77, active.slotSizes[0]);
		assertEquals(77, active.slotSizes[10]);
		// slot 11 (index 10) is out of range for each
		for (int opcode : new int[] {1350, 1352, 1354}) {
			push(11, 0, 0, 0, 0, 0, 0, 0, 11, 0, 11);
			assertThrows(ExceptionWrapper.class, () -> OwnWorldComparator.executeWidgetOps(opcode, null, true, 0));
		}
		// 1310 returns 2 from this handler.
		assertEquals(2, OwnWorldComparator.executeWidgetOps(1310, null, true, 0));
	}

	static boolean property(ScriptState target, int opcode, int... ints) {
		// needsRedraw is cleared first, so the result shows whether this single call set it.
		target.needsRedraw = false;
		push(ints);
		assertEquals(1, OwnWorldComparator.executeWidgetPropertyOps(opcode, null, true, 485283155));
		assertEquals(0, ExecutionState.stackPointer);
		return target.needsRedraw;
	}

	@Test
	public void propertyOpsRefreshOnlyOnChange() {
		// 1110 marks a redraw only when its value changes, and it never touches scrollTop, which
		// stays at 9.
		assertTrue(property(active, 1110, 5));
		active.scrollTop = 9;
		assertFalse(property(active, 1110, 5));
		assertEquals(9, active.scrollTop);
		IntStack.stringStack[0] = "t";
		ScriptCounter.stringStackPointer = 303356409;
		assertTrue(property(active, 1112));
		ScriptCounter.stringStackPointer = 303356409;
		assertFalse(property(active, 1112));
		// 500 is held to 70, which is the record's 100 minus 30, and -5 is held to 0.
		assertTrue(property(widget, 2100, 500, -5, ID));
		assertEquals(70, widget.scrollX * 1373308277);
		assertEquals(0, widget.scrollY * 1772436737);
		assertTrue(property(active, 1100, 1, 2));
		assertFalse(property(active, 1100, 1, 2));
		assertTrue(property(active, 1100, 1, 3));
		// The first 1140 makes this the current active widget and marks a redraw. The second marks
		// none and leaves no current widget.
		assertTrue(property(active, 1140, 1));
		assertSame(active, client.activeWidgets.getCurrent((short) 0));
		assertFalse(property(active, 1140, 1));
		assertNull(client.activeWidgets.getCurrent((short) 0));
		other.needsRedraw = false;
		// 1120 on the active widget leaves widget 0 alone, while 2120 on widget 2 also marks
		// widget 0 for redraw.
		assertTrue(property(active, 1120, 1, 2));
		assertFalse(other.needsRedraw);
		assertTrue(property(widget, 2120, 1, 2, ID));
		assertTrue(other.needsRedraw);
		assertTrue(property(active, 1134, 5));
		// 1149 stores the character 'a' in the widget's script values without marking a redraw.
		assertFalse(property(active, 1149, 'a', 0));
		assertEquals('a', active.script.values[WidgetScript.CHARACTER]);
		// 1128 returns 2 from this handler.
		assertEquals(2, OwnWorldComparator.executeWidgetPropertyOps(1128, null, true, 485283155));
	}
}
