/*
 * Tests how Varbit.getVarbit decodes and caches, and tests Varbit.refreshEntities. setUp writes
 * varbit 3 into config group 14 of a temporary archive and clears the cache. The cache test
 * rewrites the files after the first reads, to show that later calls keep returning the cached
 * objects until clearCache is called. The entity test fills three slots of client.entities but
 * lets only the first entityCount indices be visited.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Varbits from config group 14, and the entity loop Varbit.refreshEntities.
 */
public class VarbitTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void setUp() throws Exception {
		new client(e -> { });
		TestData.put(folder.getRoot(), 14, 3, new byte[] {1, 1, 2, 4, 9, 0});
		ConfigStore.configArchive = new ArchiveFile(folder.getRoot());
		Varbit.clearCache();
	}

	@Test
	public void varbitIsDecodedOnceAndCachedEvenWhenMissing() throws Exception {
		Varbit varbit = Varbit.getVarbit(3);
		assertArrayEquals(new int[] {0x102, 4, 9}, new int[] {varbit.getIndex(), varbit.getLeastSignificantBit(),
				varbit.getMostSignificantBit()});
		// An id with no file still yields a Varbit with all fields zero, and that Varbit is cached
		// like any other.
		Varbit missing = Varbit.getVarbit(4);
		assertEquals(0, missing.getIndex() | missing.getLeastSignificantBit() | missing.getMostSignificantBit());

		TestData.put(folder.getRoot(), 14, 3, new byte[] {1, 0, 5, 1, 2, 0});
		TestData.put(folder.getRoot(), 14, 4, new byte[] {1, 0, 5, 1, 2, 0});
		// The rewritten files are not read; the cached objects come back instead.
		assertSame(varbit, Varbit.getVarbit(3));
		assertEquals(0x102, Varbit.getVarbit(3).getIndex());
		assertSame(missing, Varbit.getVarbit(4));
		Varbit.clearCache();
		// After clearCache, the new file for id 4 is read.
		assertEquals(5, Varbit.getVarbit(4).getIndex());
	}

	@Test
	public void refreshEntitiesStepsEachListedActor() {
		Actor[] actors = new Actor[3];
		for (int i = 0; i < 3; i++) {
			Actor actor = actors[i] = new Actor();
			actor.type = new ActorType();
			actor.type.size = 2 * 8398019;
			actor.pathX[0] = 10;
			actor.pathY[0] = 20;
			actor.sceneX = 1406 * 122688775;
			actor.sceneY = 2688 * 1442831563;
		}
		client.entities = new Actor[32768];
		client.entities[7] = actors[0];
		client.entities[9] = actors[1];
		client.entities[11] = actors[2];
		// With a count of 3, indices 9, 5 and 7 are visited. Empty slot 5 is passed over, and 11
		// lies beyond the count, so the actor there stays put.
		client.entityIndices = new int[] {9, 5, 7, 11};
		client.entityCount = 3 * -1134450623;
		Varbit.refreshEntities((byte) 0);

		// a 2-tile actor heads for 10 * 128 + 128, 20 * 128 + 128, at most 4 units an axis
		for (int i = 0; i < 2; i++) {
			// The actor moves from 1406 to 1408, which is within the 4-unit limit, while y already
			// equals 2688.
			assertEquals(1408, actors[i].sceneX * 447826103);
			assertEquals(2688, actors[i].sceneY * 577677539);
			assertTrue(actors[i].walking);
		}
		assertEquals(1406, actors[2].sceneX * 447826103);
		assertFalse(actors[2].walking);
	}
}
