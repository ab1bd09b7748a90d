/*
 * Tests Realm.buildMinimapTiles for plane 0 by painting a 512 by 512 minimap sprite and reading
 * back one pixel per tile. setUp writes floor overlay, object and map element records into a
 * temporary config archive, then clears the definition caches so those records are read afresh. It
 * also resets the scene, tile flags, overlays and plane. The sprite is filled with 7 first, so the
 * zeros checked later show that the build itself cleared those pixels. The test places overlays,
 * flags, walls and objects, builds once, and then checks tile colours, wall colours, the map icon
 * list and the copy kept in MinimapHolder.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The minimap of plane 0 built by Realm.buildMinimapTiles.
 */
public class MinimapTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void setUp() throws Exception {
		new client(e -> { });
		// floor overlays 0 and 1; object 3 shows element 9 (a one-pixel sprite), object 4 the
		// disabled element 10, object 5 none
		TestData.put(folder.getRoot(), 4, 0, new byte[] {1, 0, 0x11, 0x22, 0x33, 0});
		TestData.put(folder.getRoot(), 4, 1, new byte[] {1, 0, 0x44, 0x55, 0x66, 0});
		TestData.put(folder.getRoot(), 6, 3, new byte[] {5, 0, 9, 0});
		TestData.put(folder.getRoot(), 6, 4, new byte[] {5, 0, 10, 0});
		TestData.put(folder.getRoot(), 35, 9, new byte[] {1, 0, 1, 0, 1, 0, 0x12, 0x34, 0x56, 0});
		TestData.put(folder.getRoot(), 35, 10, new byte[] {8, 0});
		ConfigStore.configArchive = new ArchiveFile(folder.getRoot());
		FloorOverlayDefinition.cache.clear();
		ObjectDefinitions.cache.clear();
		MapElement.cache.clear();
		SceneManager.scene = new Scene();
		TileSettings.flags = new byte[4][104][104];
		Tiles.overlays = new byte[4][104][104];
		TimeSource.plane = 0;
		// Five icons are counted beforehand, and the later count of 2 shows the build starts the
		// list afresh instead of adding to these.
		client.mapIconCount = 5 * 2011842011;
		Platform.minimapSprite = new Sprite(512, 512);
		Arrays.fill(Platform.minimapSprite.pixels, 7);
	}

	/** The top left pixel of the tile. */
	static int pixel(int x, int y) {
		// Each tile is 4 by 4 pixels inside a 48 pixel border, with y flipped so that row 103 is
		// at the top: tile (0, 103) starts at pixel 48 * 512 + 48.
		return Platform.minimapSprite.pixels[(48 + (103 - y) * 4) * 512 + 48 + x * 4];
	}

	static void object(int x, int y, int id) {
		// Places an object of the given id in slot 2 of the tile's object list on plane 0, with a
		// tag built from its position and id.
		SceneManager.scene.objects[0][x][y][2] = new GameObject(EntityTags.calculateTag(x, y, 2, false, id, 0), null);
	}

	@Test
	public void tilesWallsAndMapIconsAreDrawn() {
		// Every fifth tile of row 5 gets overlay 1, so the edge tiles 0 and 103 can be compared
		// with the tiles inside. The checks show that overlay values count from 1: overlay 1 uses
		// record 0 and overlay 2 uses record 1.
		for (int x = 0; x < 104; x += 5) {
			Tiles.overlays[0][x][5] = 1;
		}
		Tiles.overlays[0][103][5] = 1;
		Tiles.overlays[0][5][103] = 1;
		// On plane 0, flag 8 and flag 16 each leave the tile unpainted, while flag 8 on plane 1
		// draws that upper tile's overlay in its place.
		TileSettings.flags[0][10][5] = 8;
		TileSettings.flags[0][15][5] = 16;
		Tiles.overlays[1][20][5] = 2;
		TileSettings.flags[1][20][5] = 8;
		for (int x = 30; x < 33; x++) {
			// Three wall pieces sit on row 30. Only the one at x 30 has bit 16 of its tag set, and
			// the checks below show that this one is drawn in the red colour.
			SceneManager.scene.objects[0][x][30][0] = new WallObject(x == 30 ? 1 << 16 : 0, 0, null);
		}
		// Flag 16 on the third wall's tile keeps that wall off the map.
		TileSettings.flags[0][32][30] = 16;
		object(40, 41, 3);
		object(42, 43, 4);
		object(44, 45, 5);
		// Object 3 also goes on the corner tile, to show that icons are gathered from row 103 too.
		object(0, 103, 3);

		Realm.buildMinimapTiles(0, 0);
		// The border pixel outside every tile is cleared to 0.
		assertEquals(0, Platform.minimapSprite.pixels[0]);
		// tiles 1 to 102 without bit 8 or 16, and those of the plane above with bit 8
		assertArrayEquals(new int[] {0, 0x112233, 0, 0, 0x445566, 0x112233, 0, 0},
				new int[] {pixel(0, 5), pixel(5, 5), pixel(10, 5), pixel(15, 5), pixel(20, 5), pixel(100, 5),
						pixel(103, 5), pixel(5, 103)});
		// walls: interactable in the red-only colour, others in a light grey, not on a hidden tile
		int interactable = pixel(30, 30);
		int plain = pixel(31, 30);
		// Red lies within 228 to 247, while green and blue are both zero.
		assertTrue(interactable >> 16 >= 228 && interactable >> 16 <= 247 && (interactable & 0xffff) == 0);
		assertTrue((plain & 0xff) >= 228 && (plain >> 8 & 0xff) >= 228 && (plain >> 16) >= 228);
		assertEquals(0, pixel(32, 30));

		// icons of enabled elements, over the whole grid
		assertEquals(2, client.mapIconCount * -1092997549);
		// Icons are ordered by x first, so the corner object at (0, 103) comes before the one at
		// (40, 41). Object 4's element is disabled and object 5 has none, so neither adds an icon.
		assertArrayEquals(new int[] {0, 103, 40, 41}, new int[] {client.mapIconX[0], client.mapIconY[0],
				client.mapIconX[1], client.mapIconY[1]});
		// The icon's sprite is element 9's single pixel.
		assertEquals(0x123456, client.mapIconSprites[1].pixels[0]);
		// The finished sprite is also copied into MinimapHolder.minimap.
		assertArrayEquals(Platform.minimapSprite.pixels, MinimapHolder.minimap.pixels);
	}
}
