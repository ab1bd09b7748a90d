/*
 * Helpers that lay out archive folders on disk for the tests and read back what a ByteBuffer
 * holds.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Writes the small archives and records the tests read.
 */
final class TestData {
	/**
	 * What was written to the buffer so far.
	 */
	static byte[] bytes(ByteBuffer buffer) {
		// Only the bytes before offset are copied, so capacity that was never written is left out.
		return Arrays.copyOf(buffer.data, buffer.offset);
	}

	/**
	 * Writes the data as a file of a group in the archive folder, in ArchiveFile's layout.
	 */
	static void put(File archive, int group, int file, byte[] data) throws IOException {
		// The group becomes a folder name and the file a file name inside it; mkdirs lets several
		// files share one group folder.
		File folder = new File(archive, String.valueOf(group));
		folder.mkdirs();
		Files.write(new File(folder, String.valueOf(file)).toPath(), data);
	}
}
