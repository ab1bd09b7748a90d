/*
 * Tests how PlatformInfo writes its fields to a ByteBuffer and how it sizes that output. info()
 * fixes every field except the description and the extra values. write() runs one writer on a
 * fresh 200-byte buffer and returns the bytes it wrote. The expected bytes pin down the field
 * order, and writeCore and writeCompact must write exactly what writeAll writes.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.function.BiConsumer;
import org.junit.Test;

public class PlatformInfoTest {
	static PlatformInfo info(String description, int... extraValues) {
		return new PlatformInfo(2, true, 0x0a0b, 3, 17, 0, 5, false, 0x400, 8, 0x010203, 3000, description, "v", "",
				"n", 0x780, 1, 0x438, 32, "1", "gl", extraValues, -1, "i", "x");
	}

	static byte[] write(PlatformInfo info, BiConsumer<PlatformInfo, ByteBuffer> writer) {
		ByteBuffer buffer = new ByteBuffer(200);
		writer.accept(info, buffer);
		return TestData.bytes(buffer);
	}

	@Test
	public void writeAllWritesTheFieldsInOrderAndItsTwinsTheSame() {
		PlatformInfo info = info("ab", 1, 2, 3);
		byte[] bytes = write(info, (p, b) -> p.writeAll(b, 0));
		// Numbers are written big-endian, so 0x0a0b becomes 0a 0b and 3000 becomes 0b b8. Strings
		// end with 0 and follow a 0 byte, each extra value takes four bytes, and the -1 argument
		// becomes four 0xff bytes.
		assertArrayEquals(new byte[] {9, 2, 1, 0x0a, 0x0b, 3, 17, 0, 5, 0, 4, 0, 8, 1, 2, 3, 0x0b, (byte) 0xb8,
				0, 'a', 'b', 0, 0, 'v', 0, 0, 0, 0, 'n', 0, // description, vendor, device, driver
				1, 7, (byte) 0x80, 0, '1', 0, 0, 'g', 'l', 0, // display mode, screen width, driver version, api
				0x38, 32, 0, 0, 0, 1, 0, 0, 0, 2, 0, 0, 0, 3, -1, -1, -1, -1, // height's low byte, depth, ints
				0, 'i', 0, 0, 'x', 0}, bytes);
		assertArrayEquals(bytes, write(info, PlatformInfo::writeCore));
		assertArrayEquals(bytes, write(info, PlatformInfo::writeCompact));
	}

	@Test
	public void getEncodedSizeCountsExactlyThreeExtraValues() {
		for (int[] extra : new int[][] {{}, {1, 2, 3}, {1, 2, 3, 4, 5}}) {
			PlatformInfo info = info("ab", extra);
			// The size always counts three extra values, whatever the array holds, so the written
			// length differs from it by four bytes for each value above or below three.
			assertEquals(info.getEncodedSize(0) + 4 * (extra.length - 3), write(info, (p, b) -> p.writeAll(b, 0)).length);
		}
		// With exactly three extra values, the size matches the 64 bytes written.
		assertEquals(64, info("ab", 1, 2, 3).getEncodedSize(0));
		try {
			// A null description fails with a NullPointerException wrapped in ExceptionWrapper.
			info(null).getEncodedSize(0);
			fail();
		} catch (ExceptionWrapper e) {
			assertTrue(e.getCause() instanceof NullPointerException);
		}
	}
}
