/*
 * Tests how OwnWorldComparator orders WorldEntry lists, and its static computeCubicCoefficients.
 * sorted() builds entries from plain ids, storing each one scaled, sorts them with the comparator,
 * and reads the ids back through the inverse factor. The current world is set on the client so
 * that the comparator can put it first when prioritiseOwnWorld is on.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class OwnWorldComparatorTest {
	static List<Integer> sorted(OwnWorldComparator comparator, int... ids) {
		List<WorldEntry> worlds = new ArrayList<>();
		for (int id : ids) {
			WorldEntry world = new WorldEntry();
			world.worldId = id * 1033416531;
			worlds.add(world);
		}
		worlds.sort(comparator);
		List<Integer> result = new ArrayList<>();
		for (WorldEntry world : worlds) {
			result.add(world.worldId * -1953927973);
		}
		return result;
	}

	@Test
	public void sortsByIdWithOwnWorldFirstWhenPrioritised() {
		new client(e -> { });
		client.currentWorld = 308 * 209488695;
		OwnWorldComparator comparator = new OwnWorldComparator();
		// By default, worlds are sorted by ascending id.
		assertEquals(Arrays.asList(301, 302, 308, 330), sorted(comparator, 330, 308, 301, 302));
		comparator.prioritiseOwnWorld = true;
		// With the flag on, the current world 308 leads and the rest keep their id order.
		assertEquals(Arrays.asList(308, 301, 302, 330), sorted(comparator, 330, 301, 308, 302));
		WorldEntry own = new WorldEntry();
		own.worldId = 308 * 1033416531;
		WorldEntry same = new WorldEntry();
		same.worldId = own.worldId;
		assertEquals(0, comparator.compare(own, same));
		WorldEntry other = new WorldEntry();
		other.worldId = 301 * 1033416531;
		// compareWorldsAlternate gives 0 for equal ids and puts world 308 before 301 in both
		// argument orders.
		assertArrayEquals(new int[] {0, -1, 1}, new int[] {comparator.compareWorldsAlternate(own, same),
				comparator.compareWorldsAlternate(own, other), comparator.compareWorldsAlternate(other, own)});
		// Comparing against something other than a WorldEntry fails with ExceptionWrapper.
		assertThrows(ExceptionWrapper.class, () -> comparator.compare(own, "308"));
	}

	@Test
	public void cubicCoefficientsOfEaseAndLine() {
		SplineState spline = new SplineState();
		OwnWorldComparator.computeCubicCoefficients(0, 0, 1, 1, spline, (short) 0);
		assertArrayEquals(new float[] {-2, 3, 0, 0}, new float[] {spline.a, spline.b, spline.c, spline.d}, 0);
		OwnWorldComparator.computeCubicCoefficients(2, 3, 4, 5, spline, (short) 0);
		assertArrayEquals(new float[] {0, 0, 3, 2}, new float[] {spline.a, spline.b, spline.c, spline.d}, 0);
	}
}
