/*
 * Tests DbRow decoding from config group 38 and its cache. setUp writes row 1 with a two-row
 * string-and-long column, one int column and a table id. getById decodes a file once and returns
 * the cached row afterwards, including the empty row it builds for a missing file.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DbRowTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	File config;

	@Before
	public void setUp() throws Exception {
		new client(e -> { });
		config = folder.newFolder("config");
		ByteBuffer row = new ByteBuffer(128);
		row.writeByte(3, 0);
		row.writeByte(3, 0); // column count
		row.writeByte(0, 0); // column 0: a string and a long a row, two rows
		row.writeByte(2, 0);
		row.writeShort(1, 0);
		row.writeShort(2, 0);
		row.writeShort(2, 0);
		row.writeString("a", 0);
		row.writeInt(0x12, 0);
		// Two ints form one long, high half first: 0x12 and 0x80000001 give 0x1280000001, and -1
		// and -2 give -2.
		row.writeInt(0x80000001, 0);
		row.writeString("b", 0);
		row.writeInt(-1, 0);
		row.writeInt(-2, 0);
		row.writeByte(2, 0); // column 2: one int
		row.writeByte(1, 0);
		row.writeShort(7, 0);
		row.writeShort(1, 0);
		row.writeInt(-42, 0);
		row.writeByte(255, 0);
		row.writeByte(4, 0);
		row.writeByte(-5, 0);
		row.writeByte(0, 0);
		TestData.put(config, 38, 1, TestData.bytes(row));
		DbRow.setArchive(new ArchiveFile(config));
		DbRow.cache.clear();
	}

	@Test
	public void decodesColumnsByTypeAndTableId() {
		DbRow row = DbRow.getById(1);
		assertSame(row, DbRow.getById(1));
		assertArrayEquals(new Object[] {"a", 0x1280000001L, "b", -2L}, row.getColumnType(0));
		// The two type ids written for column 0 are kept in order.
		assertArrayEquals(new int[] {1, 2}, row.columnTypes[0]);
		// Column 1 was never written, so it stays null.
		assertNull(row.getColumnType(1));
		assertArrayEquals(new Object[] {-42}, row.getColumnType(2));
		// getColumnType returns the stored array itself.
		assertSame(row.columns[2], row.getColumnType(2));
		// The byte -5 comes back as -5, so the table id is read signed.
		assertEquals(-5, row.getTableId());
	}

	@Test
	public void missingFileGivesEmptyRowThatIsCached() throws Exception {
		DbRow row = DbRow.getById(2);
		assertNull(row.getColumnType(0));
		assertEquals(-1, row.getTableId());
		// Writing the file after the first lookup changes nothing, because the empty row is
		// already cached.
		TestData.put(config, 38, 2, new byte[] {4, 3, 0});
		assertSame(row, DbRow.getById(2));
		assertEquals(-1, DbRow.getById(2).getTableId());
	}
}
