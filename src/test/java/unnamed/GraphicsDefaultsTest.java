/*
 * Checks that GraphicsDefaults.decodeDefaults reads group 20, file 0 of a config archive as a list
 * of opcodes ending in 0. Opcode 1 carries one int that is skipped, and opcode 2 carries eleven
 * shorts. archive() writes that layout to a temporary folder and fields() reads the eleven fields
 * back, so each test compares them with SHORTS.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.util.List;
import java.util.function.BiConsumer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GraphicsDefaultsTest {
	/**
	 * 65535 shows the shorts are read unsigned, since a signed read would give -1. 400 checks a
	 * value wider than one byte.
	 */
	static final int[] SHORTS = {1, 2, 3, 400, 5, 6, 7, 8, 9, 10, 65535};

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	/** The eleven fields in the file's order, each read with the factor pairing its store factor. */
	static int[] fields(GraphicsDefaults d) {
		return new int[] {d.mapWidth * 1866379087, d.mapSize * 1782755257, d.wallHeight * -698628845,
				d.wallWidth * 748632551, d.roofHeight * -524027179, d.roofWidth * -956565367,
				d.objectScale * 1683050753, d.mapHeight * -1291720385, d.lightLevel * 1754340917,
				d.floorHeight * 369714537, d.fogDistance * -1394168669};
	}

	/** Group 20 file 0 of a new config archive: the opcodes, 1 with an int and 2 with the eleven shorts. */
	ArchiveFile archive(int... opcodes) throws Exception {
		ByteBuffer buffer = new ByteBuffer(100);
		for (int opcode : opcodes) {
			buffer.writeByte(opcode, 0);
			if (opcode == 1)
				buffer.writeInt(0x02020202, 0);
			for (int i = 0; opcode == 2 && i < 11; i++)
				buffer.writeShort(SHORTS[i], 0);
		}
		buffer.writeByte(0, 0);
		File config = temp.newFolder();
		TestData.put(config, 20, 0, TestData.bytes(buffer));
		return new ArchiveFile(config);
	}

	@Test
	public void decodeDefaultsReadsTheElevenShortsAfterTheSkippedInt() throws Exception {
		GraphicsDefaults defaults = new GraphicsDefaults();
		defaults.decodeDefaults(archive(1, 2));
		assertArrayEquals(SHORTS, fields(defaults));
	}

	@Test
	public void withoutOpcode2TheDefaultsStayAndUnknownOpcodesReadNothing() throws Exception {
		GraphicsDefaults defaults = new GraphicsDefaults();
		defaults.decodeDefaults(archive(1, 7));
		// The unknown opcode 7 consumes no bytes. Without opcode 2, every field keeps -1.
		assertArrayEquals(new int[] {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1}, fields(defaults));
		// Opcode 9 is followed directly by opcode 2.
		defaults.decodeDefaults(archive(9, 2));
		// Decoding again on the same object overwrites its fields once opcode 2 appears.
		assertArrayEquals(SHORTS, fields(defaults));
	}

	@Test
	public void theTwinsDecodeTheSameFields() throws Exception {
		ArchiveFile archive = archive(1, 2);
		// Each variant, including decodeDefaultsChecked with byte 16, decodes the shared archive
		// into fresh defaults with the same result.
		for (BiConsumer<GraphicsDefaults, ArchiveFile> decode : List.<BiConsumer<GraphicsDefaults, ArchiveFile>>of(
				GraphicsDefaults::decodeDefaultsAlt, GraphicsDefaults::decodeDefaultsTertiary,
				GraphicsDefaults::decodeDefaultsSecondary, (d, a) -> d.decodeDefaultsChecked(a, (byte) 16))) {
			GraphicsDefaults defaults = new GraphicsDefaults();
			decode.accept(defaults, archive);
			assertArrayEquals(SHORTS, fields(defaults));
		}
	}
}
