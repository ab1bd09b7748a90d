/*
 * Feeds raw zone-update packets through AudioDecimator.applyMapUpdate and checks the client state
 * each one changes: ground item stacks, object animations, pending spawns, player objects,
 * projectiles, graphics objects and area sounds. setUp gives each test a fresh scene, item grid,
 * deques and spawn queue, plus a cycle of 100 and the zone base. run copies the bytes into the
 * packet writer's buffer from offset 0 and checks that the update read exactly that many.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Zone updates (AudioDecimator.applyMapUpdate), each transformed read written as its inverse (Add
 * v + 128, Sub 128 - v, Neg -v, LE low byte first, ME/IME as in PacketBuffer). The zone is at tile
 * 40, 48 of plane 1 (ground height 200): position 0x35 is tile 43, 53.
 */
public class ZoneUpdateTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void setUp() {
		new client(e -> { });
		ConfigStore.configArchive = new ArchiveFile(folder.getRoot());
		ObjectDefinitions.cache.clear();
		SceneManager.scene = new Scene();
		client.groundItems = new NodeDeque[4][104][104];
		client.projectiles = new NodeDeque();
		client.graphicsObjects = new NodeDeque();
		client.soundEffectCount = 0;
		// Cycles asserted below are this 100 plus a delay from the packet, for example 110 for
		// delay 10 and 116 and 132 for ttl 16 and duration 32.
		client.cycle = 100 * 1396827491;
		Settings.preferences = new Settings();
		PendingSpawns.queue.clear();
		TimeSource.plane = 1455639409;
		zone(40, 48);
		Tiles.heights = new int[4][105][105];
		for (int[] column : Tiles.heights[1]) {
			Arrays.fill(column, 200);
		}
	}

	static void zone(int x, int y) {
		ZoneBaseX.zoneX = x * -474973585;
		ZoneBaseY.zoneY = y * -1768950993;
	}

	static void run(MapUpdateType type, int... bytes) {
		PacketBuffer buffer = client.packetWriter.packetBuffer;
		for (int i = 0; i < bytes.length; i++) {
			buffer.data[i] = (byte) bytes[i];
		}
		buffer.offset = 0;
		AudioDecimator.applyMapUpdate(type, (byte) 0);
		assertEquals(bytes.length, buffer.offset); // all read, the discarded fields too
	}

	static GroundItem item(int index) {
		// first() is called every time, so next() always gives the second stack, or null when
		// there is only one. Once the last stack is removed the deque itself is null, so the tests
		// check it directly.
		GroundItem item = (GroundItem) client.groundItems[1][43][53].first();
		return index == 0 ? item : (GroundItem) client.groundItems[1][43][53].next();
	}

	static int quantity(int index) {
		return item(index).quantity * -921940105;
	}

	static String animated(Object renderable) {
		DynamicObject o = (DynamicObject) renderable;
		return o.id + " " + o.type + " " + o.orientation + " " + o.animationId;
	}

	@Test
	public void groundItemsAreAddedRecountedFlaggedAndRemoved() {
		// id 0x0105 with quantity 0x01020304 and flags 3, then quantity 7
		run(MapUpdateType.ADD_GROUND_ITEM, 0x35, 3 + 128, 0, 0, 128, 1, 5, 1, 2, 3, 4, 128, 0, 0);
		run(MapUpdateType.ADD_GROUND_ITEM, 0x35, 128, 0, 0, 128, 1, 5, 0, 0, 0, 7, 128, 0, 0);
		assertEquals(0x105, item(0).id * -1625083761);
		assertEquals(0x01020304, quantity(0));
		assertEquals(3, item(0).flags);
		assertEquals(7, quantity(1));
		assertSame(item(0), SceneManager.scene.itemPiles[1][43][53]);

		// the stack of the id and quantity 7 becomes 9
		run(MapUpdateType.SET_GROUND_ITEM_QUANTITY, 0, 9 + 128, 5, 1, 7, 0, 0x35 + 128);
		assertEquals(0x01020304, quantity(0));
		assertEquals(9, quantity(1));
		// int quantities: LE id, IME old, ME new
		run(MapUpdateType.UPDATE_GROUND_ITEM_QUANTITY, 5, 1, 3, 4, 1, 2, 6, 5, 8, 7, 0x35);
		assertEquals(0x05060708, quantity(0));
		// flags of the first stack of the id
		run(MapUpdateType.SET_GROUND_ITEM_FLAGS, 0x35, 2 + 128, 5 + 128, 1);
		assertEquals(2, item(0).flags);
		// The second stack was added with flags byte 128, which reads back as 0, and this update
		// changed only the first stack.
		assertEquals(0, item(1).flags);

		// removal matches the id's low 15 bits and the quantity
		run(MapUpdateType.REMOVE_GROUND_ITEM, 0x35 + 128, 0x81, 5 + 128, 0, 0, 9, 0);
		assertEquals(0x05060708, quantity(0));
		assertNull(item(1));
		// Quantity bytes 0, 0, 8, 7 match no stack, so the item stays. The next call's 6, 5, 8, 7
		// matches 0x05060708.
		run(MapUpdateType.REMOVE_GROUND_ITEM, 0x35 + 128, 1, 5 + 128, 0, 0, 8, 7);
		assertNotNull(client.groundItems[1][43][53]);
		run(MapUpdateType.REMOVE_GROUND_ITEM, 0x35 + 128, 1, 5 + 128, 6, 5, 8, 7);
		assertNull(client.groundItems[1][43][53]);
		assertNull(SceneManager.scene.itemPiles[1][43][53]);

		// Zone x 100 plus the position's 4 is 104, past the last tile, 103, so the item is
		// dropped. Its bytes are still all read.
		zone(100, 48); // x 104: nothing
		run(MapUpdateType.ADD_GROUND_ITEM, 0x45, 128, 0, 0, 128, 1, 5, 0, 0, 0, 7, 128, 0, 0);
	}

	@Test
	public void objectsAreAnimatedAddedAndRemoved() {
		Object[] tile = SceneManager.scene.objects[1][43][53];
		tile[0] = new WallObject(EntityTags.calculateTag(43, 53, 2, false, 77, 0), 0, null);
		tile[2] = new GameObject(EntityTags.calculateTag(43, 53, 2, false, 78, 0), null);
		tile[3] = new GroundObject(EntityTags.calculateTag(43, 53, 2, false, 79, 0), null);
		// animation 0x0102 of a type 2 wall at rotation 3, a type 11 object at rotation 1, a ground object
		run(MapUpdateType.OBJECT_ANIMATION, 1, 2, 2 << 2 | 3, 0x35);
		run(MapUpdateType.OBJECT_ANIMATION, 1, 2, 11 << 2 | 1, 0x35);
		run(MapUpdateType.OBJECT_ANIMATION, 1, 2, 22 << 2, 0x35);
		assertEquals("77 2 7 258", animated(((WallObject) tile[0]).renderable1));
		assertEquals("77 2 0 258", animated(((WallObject) tile[0]).renderable2));
		assertEquals("78 10 1 258", animated(((GameObject) tile[2]).renderable));
		assertEquals("79 22 0 258", animated(((GroundObject) tile[3]).renderable));

		// add type 10 at rotation 1 (flags 31, id 0x1234); remove type 0 at rotation 2
		run(MapUpdateType.ADD_OBJECT, 31 + 128, 0x12, 0x34 + 128, -0x35, 10 << 2 | 1);
		run(MapUpdateType.REMOVE_OBJECT, 0x35, 128 - 2);
		// The slots read plane, x, y, a fourth value that is 2 for the type 10 add and 0 for the
		// type 0 removal, then id (-1 when removing), type, rotation and three more values.
		assertArrayEquals(new int[] {1, 43, 53, 2, 0x1234, 10, 1, 31, 0, -1}, PendingSpawns.queue.get(0));
		assertArrayEquals(new int[] {1, 43, 53, 0, -1, 0, 2, 31, 0, -1}, PendingSpawns.queue.get(1));
		zone(40, 100);
		// Zone y 100 plus the position's 5 is 105, off the grid, so nothing more is queued.
		run(MapUpdateType.ADD_OBJECT, 31 + 128, 0x12, 0x34 + 128, -0x35, 10 << 2 | 1);
		assertEquals(2, PendingSpawns.queue.size());
	}

	@Test
	public void playerObjectSetsTheModelWindowAndOrderedBounds() {
		client.localPlayerIndex = 0;
		Player player = client.players[5] = new Player();
		// object 9, top 4, bottom -1, ttl 16, type 10, left 3, duration 32, position, player 5, right -2
		run(MapUpdateType.PLAYER_OBJECT, 9 + 128, 0, 4, 127, 0, 16, 168, 3, 32 + 128, 0, 128 - 0x35, 0, 5, 2);
		assertNotNull(player.objectModel);
		assertEquals(116, player.modelStartCycle * -1214728595);
		assertEquals(132, player.modelEndCycle * -2046316743);
		// The bounds are the tile plus the offsets, ordered so min is at most max. In x that gives
		// 43 - 2 = 41 and 43 + 3 = 46, and in y 53 - 1 = 52 and 53 + 4 = 57.
		assertArrayEquals(new int[] {41, 46, 52, 57}, new int[] {player.minX * -833394993,
				player.maxX * -1587498719, player.minY * -889860411, player.maxY * -7429877});
		assertArrayEquals(new int[] {1, 43, 53, 2, -1, 0, 0, 31, 17, 33}, PendingSpawns.queue.get(0));
	}

	@Test
	public void projectilesAndGraphicsObjectsRunFromTileCentres() {
		// id 0x0203, slopes 2 and 3 (x 4), start 10, end 40, dy -2, dx 3
		run(MapUpdateType.PROJECTILE, 3, 2, 0, 0, 0, 128, 2 + 128, -3, 0, 10, 0, 40, 126, 125, -0x35);
		// the same with id 0x0204
		run(MapUpdateType.PROJECTILE_LAUNCH, 0, 128 - 0x35, 2, 4, 0, 2, 10, 0, -2, 0, 128, 3 + 128, 0, 40 + 128, 125);
		int id = 0x203;
		for (Projectile p = (Projectile) client.projectiles.first(); p != null; p = (Projectile) client.projectiles.next()) {
			// Both projectiles start at the centre of tile 43, 53 (tile times 128 plus 64) and end
			// at the centre of 46, 51. Their heights, 188 and 192, lie 12 and 8 below the ground
			// height of 200.
			assertArrayEquals(new int[] {id++, 1, 43 * 128 + 64, 53 * 128 + 64, 188, 110, 140, 46 * 128 + 64,
					51 * 128 + 64, 192}, new int[] {p.id, p.plane, p.x, p.y, p.height, p.startCycle, p.endCycle,
							p.targetX, p.targetY, p.targetHeight});
		}
		assertEquals(0x205, id);

		// delay 10, height 5, id 0x0205
		run(MapUpdateType.GRAPHICS_OBJECT, -0x35, 10, 0, 128 - 5, 5 + 128, 2);
		GraphicsObject g = (GraphicsObject) client.graphicsObjects.first();
		// Height 195 is the ground's 200 less the sent 5, and start cycle 110 is the cycle plus
		// delay 10.
		assertArrayEquals(new int[] {0x205, 1, 43 * 128 + 64, 53 * 128 + 64, 195, 110},
				new int[] {g.id, g.plane, g.x, g.y, g.height, g.startCycle});
	}

	@Test
	public void areaSoundIsQueuedWithinItsRadiusBelowFifty() {
		Player local = MinimapState.localPlayer = new Player();
		local.pathX[0] = 46;
		local.pathY[0] = 53;
		// sound 0x0123, radius 3 (2 + 1) and loops 3, delay 7
		int[] sound = {1, 0x23 + 128, -0x23, 7 + 128, 0x35 + 128};
		run(MapUpdateType.AREA_SOUND, sound);
		assertEquals(1, client.soundEffectCount * -309516689);
		// The location packs x, y and the sent radius 2 into separate bytes, while the distance
		// test allows 3 tiles, one more than sent.
		assertArrayEquals(new int[] {0x123, 3, 7, 43 << 16 | 53 << 8 | 2}, new int[] {client.soundEffectIds[0],
				client.queuedSoundEffectLoops[0], client.queuedSoundEffectDelays[0], client.soundLocations[0]});

		local.pathX[0] = 47;
		// At x 47 the player is 4 tiles away, beyond 3, so the count stays 1. At x 40 the distance
		// is 3 again, but with 50 sounds already counted nothing is added.
		run(MapUpdateType.AREA_SOUND, sound);
		assertEquals(1, client.soundEffectCount * -309516689);
		local.pathX[0] = 40;
		client.soundEffectCount = 50 * -1814759281;
		run(MapUpdateType.AREA_SOUND, sound);
		assertEquals(50, client.soundEffectCount * -309516689);
	}
}
