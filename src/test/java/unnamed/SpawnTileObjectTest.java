/*
 * Tests UserList.spawnTileObject under client.lowMemory, which keeps a ground decoration only on
 * certain floor overlays. setUp writes three overlay records into a temporary config archive and
 * clears the overlay and object caches, so the records are read again. spawn() puts one overlay
 * under tile (x, 9) of plane 0, spawns object 50 of the given type into a new Scene, and returns
 * whatever lands in the layer objectTypeLayers gives for that type. It also checks that the call
 * leaves lowMemory as it found it.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Objects spawned by UserList.spawnTileObject in low memory.
 */
public class SpawnTileObjectTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void setUp() throws Exception {
		new client(e -> { });
		// floor overlays: 0 untextured magenta, 1 textured magenta, 2 untextured red
		TestData.put(folder.getRoot(), 4, 0, new byte[] {1, 0, -1, 0, -1, 0});
		TestData.put(folder.getRoot(), 4, 1, new byte[] {1, 0, -1, 0, -1, 2, 0, 3, 0});
		TestData.put(folder.getRoot(), 4, 2, new byte[] {1, 0, -1, 0, 0, 0});
		ConfigStore.configArchive = new ArchiveFile(folder.getRoot());
		FloorOverlayDefinition.cache.clear();
		ObjectDefinitions.cache.clear();
		TileSettings.flags = new byte[4][104][104];
		Tiles.overlays = new byte[4][104][104];
		client.lowMemory = true;
	}

	static Object spawn(int x, int overlay, int type) {
		Scene scene = new Scene();
		boolean low = client.lowMemory;
		Tiles.overlays[0][x][9] = (byte) overlay;
		UserList.spawnTileObject(0, x, 9, 50, 0, type, scene, new SceneLayer(), 0);
		assertEquals(low, client.lowMemory);
		return scene.objects[0][x][9][client.objectTypeLayers[type]];
	}

	@Test
	public void groundDecorationOnUntexturedMagentaIsAddedInLowMemory() {
		// The tile's flags of 17 must come through the spawn unchanged.
		TileSettings.flags[0][1][9] = 17;
		GroundObject object = (GroundObject) spawn(1, 1, 22);
		// The tag is read back through its factor to recover object id 50.
		assertEquals(50, TagUtils.getObjectId(object.tag * 6840749953580079071L));
		assertEquals(17, TileSettings.flags[0][1][9]);

		// other ground decorations are left out in low memory, other types are not
		assertNull(spawn(2, 2, 22));
		assertNull(spawn(3, 3, 22));
		assertNull(spawn(4, 0, 22));
		// Type 10 is kept even on a bare tile, and with lowMemory off type 22 is kept too.
		assertNotNull(spawn(5, 0, 10));
		client.lowMemory = false;
		assertNotNull(spawn(6, 0, 22));
	}
}
