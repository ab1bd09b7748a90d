/*
 * Checks HslUtil.hslToRgb against known packed 0xRRGGBB colours, with hue, saturation and
 * lightness each from 0 to 1, and checks that hslToRgbSecond and hslToRgbThird return the same
 * value for every input tried.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class HslUtilTest {
	@Test
	public void hslToRgbCoversGreyHuesRampsAndBothLightnessBranches() {
		// Zero saturation gives grey whatever the hue: each channel is the lightness times 256, so
		// 0.5 packs to 0x80 in every byte.
		assertEquals(0x808080, HslUtil.hslToRgb(0.7, 0, 0.5));
		// Pure hues just below full lightness 0.5 (top channel 0.996).
		assertEquals(0xfe0000, HslUtil.hslToRgb(0, 1, 0.498));
		assertEquals(0x00fe00, HslUtil.hslToRgb(1 / 3.0, 1, 0.498));
		assertEquals(0x0000fe, HslUtil.hslToRgb(2 / 3.0, 1, 0.498));
		// Half way up a rising ramp (green at 1/12) and down a falling one (green at 7/12).
		assertEquals(0xfe7f00, HslUtil.hslToRgb(1 / 12.0, 1, 0.498));
		assertEquals(0x007ffe, HslUtil.hslToRgb(7 / 12.0, 1, 0.498));
		// Below 0.5 the top channel is l * (1 + s): 0.375; from 0.5 up l + s - s * l: 0.875.
		assertEquals(0x602020, HslUtil.hslToRgb(0, 0.5, 0.25));
		// Top 0.875 times 256 is 224 (0xe0), and the others are 2 * 0.75 - 0.875 = 0.625, which
		// gives 160 (0xa0).
		assertEquals(0xe0a0a0, HslUtil.hslToRgb(0, 0.5, 0.75));
		// A channel of exactly 1 stays in its own byte: pure red at 0.5, and white.
		for (int rgb : new int[] {HslUtil.hslToRgb(0, 1, 0.5), HslUtil.hslToRgbSecond(0, 1, 0.5), HslUtil.hslToRgbThird(0, 1, 0.5)})
			assertEquals(0xff0000, rgb);
		assertEquals(0xffffff, HslUtil.hslToRgb(0.3, 0.5, 1));
		// The three variants must agree on arbitrary hues, on both lightness branches and on a
		// grey.
		for (double[] hsl : new double[][] {{0.2, 0.6, 0.3}, {0.9, 0.4, 0.7}, {0, 0, 0.25}}) {
			int rgb = HslUtil.hslToRgb(hsl[0], hsl[1], hsl[2]);
			assertArrayEquals(new int[] {rgb, rgb}, new int[] {HslUtil.hslToRgbSecond(hsl[0], hsl[1], hsl[2]),
					HslUtil.hslToRgbThird(hsl[0], hsl[1], hsl[2])});
		}
	}
}
