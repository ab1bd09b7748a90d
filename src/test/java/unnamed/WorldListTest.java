/*
 * Checks WorldList.loadWorldList against a world list served from a temporary file. setUp writes
 * three worlds in the byte layout the loader reads and points WorldUrls.worldListUrl at that file.
 * The load helper makes a first call, which only starts a fetch, waits for WorldFetcher.request to
 * finish, then calls again with the given check value. WorldFetcher.request and WorldHolder.worlds
 * are static and shared by every test, so setUp clears both before each one.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WorldListTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	final List<Object> events = new ArrayList<>();

	/**
	 * Each row is id, region and population. The host is written as W plus the region and the
	 * location byte as minus the region, so every field can be traced back to its row.
	 */
	static final int[][] WORLDS = {{302, 1, -2}, {301, 9, 1234}, {302, 2, 0}};

	@Before
	public void setUp() throws Exception {
		new client(events::add);
		WorldFetcher.request = null;
		WorldHolder.worlds = null;
		ByteBuffer list = new ByteBuffer(200);
		// A leading zero short and the world count, 3, come before the entries.
		list.writeShort(0, 0);
		list.writeInt(3, 0);
		for (int[] w : WORLDS) {
			list.writeInt(w[0], 0);
			list.writeShort(w[1], 0);
			list.writeString("W" + w[1], 0);
			list.writeString("act", 0);
			list.writeShort(w[2], 0);
			list.writeByte(-w[1], 0);
		}
		File file = folder.newFile();
		Files.write(file.toPath(), TestData.bytes(list));
		WorldUrls.worldListUrl = file.toURI().toString();
	}

	/** Calls loadWorldList until the fetch it started is done, then once more. */
	static boolean load(int check) throws InterruptedException {
		// No list has arrived yet, so this first call can only start the fetch and return false.
		assertFalse(WorldList.loadWorldList(7368817));
		long end = System.currentTimeMillis() + 5000;
		while (!WorldFetcher.request.isDone(0) && System.currentTimeMillis() < end) {
			Thread.sleep(5);
		}
		return WorldList.loadWorldList(check);
	}

	@Test
	public void listIsSortedByIdThenDownloadOrder() throws Exception {
		assertTrue(load(7368817));
		assertNull(WorldFetcher.request);
		assertEquals(3, WorldSwitch.count * -903850231);
		// Ties on id keep download order. World 301 (entry 1) comes first, then the two 302 worlds
		// as entries 0 and 2.
		int[] order = {1, 0, 2};
		for (int i = 0; i < 3; i++) {
			WorldSwitch world = WorldHolder.worlds[i];
			int[] w = WORLDS[order[i]];
			assertEquals(w[0], world.id * 2030773631);
			assertEquals(order[i], world.index * 118415625);
			assertEquals(w[1], world.region * -1049858737);
			assertEquals("W" + w[1], world.host);
			assertEquals("act", world.activity);
			assertEquals(w[2], world.population * -546644607);
			assertEquals(-w[1], world.location * 2072891101);
		}
	}

	@Test
	public void failedFetchOrLowCheckEndsFalseWithTheFetchReset() throws Exception {
		assertFalse(load(7368816));
		assertNull(WorldFetcher.request);

		// A file that does not exist makes the fetch fail. The call still returns false and clears
		// the request, and the call after it starts a new fetch.
		WorldUrls.worldListUrl = new File(folder.getRoot(), "missing").toURI().toString();
		assertFalse(load(7368817));
		assertNull(WorldFetcher.request);
		assertFalse(WorldList.loadWorldList(7368817));
		assertNotNull(WorldFetcher.request);
	}
}
