/*
 * Tests AudioDecimator's sample-rate conversion and its name hash. Equal rates must return the
 * input array itself and leave positions unchanged. Halving the rate must give the same result
 * from every position variant and keep a constant level. Any wrong extra argument must surface as
 * an ExceptionWrapper around an IllegalStateException, and names must hash to fixed base-37
 * values.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Test;

public class AudioDecimatorTest {
	/**
	 * The extra argument hashName accepts. The guard test passes one more than this value and
	 * expects a throw.
	 */
	static final int TAG = -8448204;

	/**
	 * All 100 samples are equal, so any change in level in the output comes from the filter and
	 * not from the input.
	 */
	static byte[] constant(int value) {
		byte[] samples = new byte[100];
		Arrays.fill(samples, (byte) value);
		return samples;
	}

	@Test
	public void equalRatesLeaveSamplesAndPositionsAsTheyAre() {
		AudioDecimator same = new AudioDecimator(22050, 22050);
		byte[] samples = constant(9);
		assertSame(samples, same.resampleBytes(samples, (byte) 16));
		assertEquals(100, same.toOutputPosition(100));
		assertEquals(100, same.scalePosition(100));
	}

	@Test
	public void halvingTheRateHalvesPositionsAndKeepsTheLevel() {
		AudioDecimator half = new AudioDecimator(44100, 22050);
		// The output-position family maps input position 100 to 56. The scalePosition family gives
		// the plain half, 50, so the two families are not inverses.
		for (int out : new int[] {half.toOutputPosition(100), half.toOutputPositionChecked(100, -61929497),
				half.toOutputPositionShifted(100), half.toOutputPositionPadded(100)})
			assertEquals(56, out);
		for (int in : new int[] {half.scalePosition(100), half.scalePositionChecked(100, (byte) 0),
				half.scalePositionAlt(100), half.scalePositionB(100)})
			assertEquals(50, in);

		byte[] level = half.resampleBytes(constant(50), (byte) 16);
		byte[] high = half.resampleBytes(constant(127), (byte) 16);
		byte[] low = half.resampleBytes(constant(-128), (byte) 16);
		// The output holds half the input plus 14 samples, so 100 input samples give 64.
		assertEquals(100 / 2 + 14, level.length);
		// Past the filter's edges: the level within rounding; the gain just above 1 clamps, not wraps.
		for (int i = 12; i < 50; i++) {
			assertEquals(50, level[i], 1);
			assertEquals(127, high[i]);
			assertEquals(-128, low[i]);
		}
	}

	@Test
	public void guardsThrowWrapped() {
		AudioDecimator half = new AudioDecimator(44100, 22050);
		// Each call gets one wrong guard argument: byte 15 where 16 is accepted, a zero check
		// value, byte -8, and a tag one above TAG.
		for (Runnable call : new Runnable[] {() -> half.resampleBytes(constant(1), (byte) 15),
				() -> half.toOutputPositionChecked(1, 0), () -> half.scalePositionChecked(1, (byte) -8),
				() -> AudioDecimator.hashName("ab", -8448203)}) {
			try {
				call.run();
				fail();
			} catch (ExceptionWrapper e) {
				assertTrue(e.getCause() instanceof IllegalStateException);
			}
		}
	}

	@Test
	public void hashNameIsBase37IgnoringCaseAndTrailingUnsupported() {
		// 'a' is 1 and 'b' is 2, so "ab" is 1*37 + 2 = 39. Upper case gives the same digits, and a
		// trailing '_' adds nothing.
		assertEquals(39, AudioDecimator.hashName("ab", TAG));
		assertEquals(39, AudioDecimator.hashName("AB", TAG));
		assertEquals(39, AudioDecimator.hashName("ab_", TAG));
		// Inside a name '_' counts as the digit 0 and '1' as 28, so "b_1" is 2*37*37 + 0*37 + 28 =
		// 2766.
		assertEquals(37 * 37 * 2 + 28, AudioDecimator.hashName("b_1", TAG));
		assertEquals(0, AudioDecimator.hashName("", TAG));
		// Twelve characters reach the limit: the rest is dropped.
		long twelve = AudioDecimator.hashName("abcdefghijkl", TAG);
		assertEquals(twelve, AudioDecimator.hashName("abcdefghijklmnop", TAG));
		assertNotEquals(twelve, AudioDecimator.hashName("abcdefghijk", TAG));
	}
}
