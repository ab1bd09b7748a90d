/*
 * Covers ChatType's id lookup and the config script operations 6754 and 6764 to 6766. setUp writes
 * config group 8: file 1 holds a name, two shorts and six ints, and file 2 is empty. It also
 * clears the entry cache and the string stack pointer. run() loads the int stack, executes the
 * operation and reports how many ints remain.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ChatTypeTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void forIdFindsEachTypeAndFallsBackToType8() {
		ChatType[] types = {ChatType.TYPE_0, ChatType.TYPE_1, ChatType.TYPE_2, ChatType.TYPE_3, ChatType.TYPE_4,
				ChatType.TYPE_5, ChatType.TYPE_6, ChatType.TYPE_7, ChatType.TYPE_8};
		for (int id = 0; id < types.length; id++) {
			// Ids 0 to 8 map to TYPE_0 to TYPE_8, and getCode returns the id. Any other id,
			// negative or large, falls back to TYPE_8.
			assertSame(types[id], ChatType.forId(id));
			assertSame(types[id], ChatType.forIdOrDefault(id));
			assertEquals(id, types[id].getCode((byte) 0));
		}
		assertSame(ChatType.TYPE_8, ChatType.forId(9));
		assertSame(ChatType.TYPE_8, ChatType.forId(-1));
		assertSame(ChatType.TYPE_8, ChatType.forIdOrDefault(100));
	}

	@Before
	public void setUp() throws Exception {
		new client(e -> { });
		File config = folder.newFolder("config");
		ByteBuffer entry = new ByteBuffer(64);
		entry.writeByte(1, 0);
		entry.writeString("alpha", 0);
		entry.writeByte(2, 0);
		entry.writeShort(2, 0);
		for (int value : new int[] {10, 100, 1000, -5, 200, -2000}) {
			entry.writeInt(value, 0);
		}
		entry.writeByte(0, 0);
		TestData.put(config, 8, 1, TestData.bytes(entry));
		TestData.put(config, 8, 2, new byte[] {0});
		ConfigStore.configArchive = new ArchiveFile(config);
		ConfigEntry.cache.clear();
		ScriptCounter.stringStackPointer = 0;
	}

	/** Runs the op with the ints pushed and returns the int stack's size after it. */
	static int run(int opcode, int... ints) {
		System.arraycopy(ints, 0, IntStack.intStack, 0, ints.length);
		// The stack pointer is stored as its value times a factor and read back by multiplying by
		// the paired factor.
		ExecutionState.stackPointer = ints.length * -8448203;
		// Every operation run through here must return 1. Operation 6766 returns 2 instead.
		assertEquals(1, ChatType.executeConfigOp(opcode, null, false, (byte) -1));
		return ExecutionState.stackPointer * -992361699;
	}

	@Test
	public void configEntryOpsPushNameValuesAndCount() {
		// 6754 pops an entry id and pushes its name: "alpha" for entry 1 and the empty string for
		// the missing entry 9. The int stack ends empty and two strings are pushed.
		assertEquals(0, run(6754, 1));
		assertEquals(0, run(6754, 9));
		assertArrayEquals(new String[] {"alpha", ""}, Arrays.copyOf(IntStack.stringStack, 2));
		assertEquals(2, ScriptCounter.stringStackPointer * 70424649);

		// Looking up -5 in entry 1 pushes the two ints written after it, 200 and -2000. The
		// unknown key 7 pushes -1 twice, and the missing entry 9 throws wrapped.
		assertEquals(2, run(6764, 1, -5));
		assertArrayEquals(new int[] {200, -2000}, Arrays.copyOf(IntStack.intStack, 2));
		assertEquals(2, run(6764, 1, 7));
		assertArrayEquals(new int[] {-1, -1}, Arrays.copyOf(IntStack.intStack, 2));
		assertThrows(ExceptionWrapper.class, () -> run(6764, 9, 10));

		// 6765 pushes a count: 2 for entry 1, and 0 for the empty entry 2 and the missing entry 9.
		assertEquals(1, run(6765, 1));
		assertEquals(2, IntStack.intStack[0]);
		assertEquals(1, run(6765, 2));
		assertEquals(0, IntStack.intStack[0]);
		run(6765, 9);
		assertEquals(0, IntStack.intStack[0]);

		assertEquals(2, ChatType.executeConfigOp(6766, null, false, (byte) -1));
		for (int opcode : new int[] {6754, 6764, 6765}) {
			// Any final byte other than -1 makes each operation throw wrapped.
			assertThrows(ExceptionWrapper.class, () -> ChatType.executeConfigOp(opcode, null, false, (byte) 0));
		}
	}
}
