package unnamed;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

public class WidgetOpsTest {
	static final int ID = 1 << 16 | 2;
	ScriptState widget, active, other;

	@Before
	public void setUp() {
		new client(e -> { });
		WidgetTable.widgets = new ScriptState[2][3];
		WidgetTable.widgets[1][2] = widget = new ScriptState();
		WidgetTable.widgets[1][0] = other = new ScriptState();
		IntStack.activeState = active = new ScriptState();
		DefaultWidgetSource.defaultState = new ScriptState();
		client.activeWidgets.clear(0);
		client.widgetNodes.clear();
		ScriptCounter.stringStackPointer = 0;
	}

	static void push(int... ints) {
		System.arraycopy(ints, 0, IntStack.intStack, 0, ints.length);
		ExecutionState.stackPointer = ints.length * -8448203;
	}

	static int state(int opcode, int... ints) {
		push(ints);
		assertEquals(1, OwnWorldComparator.executeStateOps(opcode, null, false, -2006488870));
		assertEquals(1, ExecutionState.stackPointer * -992361699);
		return IntStack.intStack[0];
	}

	@Test
	public void stateOpsPushWidgetAndClientState() {
		assertEquals(-1, state(2700, ID));
		widget.linkedValue = 55 * 33275619;
		assertEquals(0, state(2701, ID));
		widget.linkedIndex = 3 * -735198797;
		assertEquals(3, state(2700, ID));
		assertEquals(55, state(2701, ID));
		assertEquals(0, state(2702, ID));
		client.widgetNodes.put(ID, new WidgetNode());
		assertEquals(1, state(2702, ID));
		client.clientState = 4 * 982588809;
		assertEquals(4, state(2706));
		assertEquals(0, state(2707, ID));
		client.activeWidgets.add(widget, (byte) 0);
		assertEquals(1, state(2707, ID));
		widget.objectCounts = new int[] {3, 0, 5};
		assertEquals(2, state(2708, ID));
		assertEquals(8, state(2709, ID));
		assertEquals(2, OwnWorldComparator.executeStateOps(2703, null, false, -2006488870));
	}

	static void widgetOp(int opcode, boolean own, int... ints) {
		push(ints);
		assertEquals(1, OwnWorldComparator.executeWidgetOps(opcode, null, own, 0));
		assertEquals(0, ExecutionState.stackPointer);
	}

	@Test
	public void widgetOpsSetSlotsOnTheChosenWidget() {
		IntStack.stringStack[0] = "s";
		IntStack.stringStack[1] = "u";
		ScriptCounter.stringStackPointer = 2 * 303356409;
		widgetOp(1300, true, 3);
		widgetOp(2300, false, 11, ID); // out of range: the string is dropped
		assertEquals(0, ScriptCounter.stringStackPointer);
		assertEquals("u", active.slotStrings[2]);
		assertArrayEquals(new String[11], widget.slotStrings);
		widgetOp(1301, false, 0x12, -1);
		assertEquals(0x12ffff, DefaultWidgetSource.defaultState.colour);
		widgetOp(1350, true, 1, 3, 4, 7, 200, -1, 9, 9, 9, 9, 9);
		assertArrayEquals(new byte[] {3, 7}, active.slotKeys[0]);
		assertArrayEquals(new byte[] {4, -56}, active.slotModifiers[0]);
		widgetOp(2350, false, 10, 5, 6, ID);
		assertArrayEquals(new byte[] {5}, widget.slotKeys[9]);
		assertArrayEquals(new byte[] {6}, widget.slotModifiers[9]);
		widgetOp(1352, true, 2, 30, 40);
		widgetOp(1353, true, 60, 50);
		assertArrayEquals(new int[] {0, 30, 0, 0, 0, 0, 0, 0, 0, 0, 50}, active.slotX);
		assertEquals(60, active.slotY[10]);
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
		assertEquals(2, OwnWorldComparator.executeWidgetOps(1310, null, true, 0));
	}

	static boolean property(ScriptState target, int opcode, int... ints) {
		target.needsRedraw = false;
		push(ints);
		assertEquals(1, OwnWorldComparator.executeWidgetPropertyOps(opcode, null, true, 485283155));
		assertEquals(0, ExecutionState.stackPointer);
		return target.needsRedraw;
	}

	@Test
	public void propertyOpsRefreshOnlyOnChange() {
		assertTrue(property(active, 1110, 5));
		active.scrollTop = 9;
		assertFalse(property(active, 1110, 5));
		assertEquals(9, active.scrollTop);
		IntStack.stringStack[0] = "t";
		ScriptCounter.stringStackPointer = 303356409;
		assertTrue(property(active, 1112));
		ScriptCounter.stringStackPointer = 303356409;
		assertFalse(property(active, 1112));
		active.scrollHeight = 100 * -1665715877;
		active.viewHeight = 30 * -1145697413;
		assertTrue(property(active, 1100, 500, -5));
		assertEquals(70, active.scrollX * 1373308277);
		assertEquals(0, active.scrollY * 1772436737);
		active.type = 12 * -638218085;
		active.script = new WidgetScript();
		assertTrue(property(active, 1100, 1, 2));
		assertFalse(property(active, 1100, 1, 2));
		assertTrue(property(active, 1100, 1, 3));
		assertTrue(property(active, 1140, 1));
		assertSame(active, client.activeWidgets.getCurrent((short) 0));
		assertFalse(property(active, 1140, 1));
		assertNull(client.activeWidgets.getCurrent((short) 0));
		other.needsRedraw = false;
		assertTrue(property(active, 1120, 1, 2));
		assertFalse(other.needsRedraw);
		assertTrue(property(widget, 2120, 1, 2, ID));
		assertTrue(other.needsRedraw);
		assertEquals(2, OwnWorldComparator.executeWidgetPropertyOps(1128, null, true, 485283155));
	}
}
