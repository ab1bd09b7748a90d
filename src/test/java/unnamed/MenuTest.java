/*
 * Tests how WorldList.addMenuOption and WorldMapArea.addItemMenu fill the client's parallel menu
 * arrays. setUp builds a client and then empties and re-enables the menu, because that state is
 * static and shared between tests. menuCount is stored scaled, so count() reads it back through
 * its factor, and ints() gathers the five integer columns of one row. The item test writes an item
 * record and an interface record into temporary archive folders, loads both through their caches,
 * and only then adds the item's menu.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MenuTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void setUp() {
		new client(e -> { });
		client.menuCount = 0;
		client.menuDisabled = false;
	}

	static int count() {
		// Turns the stored count back into a plain number of rows: a stored value of n times
		// 2095211201 reads back as n.
		return client.menuCount * 2120822081;
	}

	static int[] ints(int i) {
		return new int[] {client.menuIdentifiers[i], client.menuParam1[i], client.menuParam2[i], client.menuParam3[i],
				client.menuParam4[i]};
	}

	@Test
	public void addMenuOptionAppendsUpTo500() {
		// Starts with three rows, so the next option lands in row 3.
		client.menuCount = 3 * 2095211201;
		WorldList.addMenuOption("Take", "Coins", 7, 1, 2, 3, 4, true, (byte) 35);
		assertEquals(4, count());
		assertEquals("Take", client.menuOptions[3]);
		assertEquals("Coins", client.menuTargets[3]);
		assertArrayEquals(new int[] {7, 1, 2, 3, 4}, ints(3));
		assertTrue(client.menuFlags[3]);
		// Neither this call nor the one made while menuDisabled is set adds a row, since the count
		// stays at 4.
		WorldList.addMenuOption("Drop", "", 0, 0, 0, 0, 0, false, (byte) 34);
		client.menuDisabled = true;
		WorldList.addMenuOption("Drop", "", 0, 0, 0, 0, 0, false, (byte) 35);
		assertEquals(4, count());
		client.menuDisabled = false;
		// At 499 rows one more option still fits, and the next is dropped, which keeps the menu at
		// 500 rows at most.
		client.menuCount = 499 * 2095211201;
		WorldList.addMenuOption("Last", "", 0, 0, 0, 0, 0, false, (byte) 35);
		WorldList.addMenuOption("Over", "", 0, 0, 0, 0, 0, false, (byte) 35);
		assertEquals(500, count());
		assertEquals("Last", client.menuOptions[499]);
	}

	@Test
	public void addItemMenuAddsTheItemsAction() throws Exception {
		File config = folder.newFolder("config");
		// The item record holds a name string and an action string, each after an opcode byte, and
		// ends with 0. The checks below show the name becomes the target and the action the
		// option.
		ByteBuffer item = new ByteBuffer(64);
		item.writeByte(1, 0);
		item.writeString("Rune", 0);
		item.writeByte(4, 0);
		item.writeString("Wield", 0);
		item.writeByte(0, 0);
		TestData.put(config, 10, 3, TestData.bytes(item));
		ConfigStore.configArchive = new ArchiveFile(config);
		ItemDefinition.cache.clear();
		ItemDefinition definition = CacheMap.get(CacheIndexes.getItemCache(0), 3, 0);
		File interfaces = folder.newFolder("interfaces");
		TestData.put(interfaces, 0, 0, new byte[] {3, 0, 0, 4, (byte) 210, 0});
		WidgetTable.setArchive(new ArchiveFile(interfaces));
		ScriptState widget = WidgetLookup.lookup(0, (byte) 0);
		WorldMapArea.addItemMenu(widget, definition, 6, 2, false, 0);
		assertEquals(1, count());
		assertEquals("Wield", client.menuOptions[0]);
		assertEquals("Rune", client.menuTargets[0]);
		assertArrayEquals(new int[] {2, 6, 1234, 0, 0}, ints(0));
		// Passing 5 instead of 2 as the fourth argument adds no row for the same item.
		WorldMapArea.addItemMenu(widget, definition, 6, 5, false, 0);
		assertEquals(1, count());
	}
}
