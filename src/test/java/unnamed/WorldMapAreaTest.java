/*
 * Tests how WorldMapArea turns cached map data into one sprite per region and a list of icons, and
 * how it lays out and hit-tests those icons. setUp writes overlay, object and element definitions
 * to a config archive and one 64 by 64 map group with a matching ground colour group. It also
 * clears the definition caches and the area's sprite cache, since they are static. drawnArea sets
 * the parent region and its markers before drawRegion. The layout and lookup tests then draw onto
 * a Sprite made the target with setAsTarget.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WorldMapAreaTest {
	/**
	 * TINT is the area colour given at construction, 0x123456, as an opaque pixel. It fills tiles
	 * that have no underlay and tiles whose overlay is coloured 0xff00ff.
	 */
	static final int TINT = 0xff123456, BLUE = 0xff, WALL = 0xffcc0000, YELLOW = 0xffff00, GREEN = 0xff00;

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();
	ArchiveFile maps;
	ArchiveFile grounds;
	final HashMap<LabelSize, MapFont> fonts = new HashMap<>();

	static byte[] bytes(int... values) {
		byte[] data = new byte[values.length];
		for (int i = 0; i < data.length; i++)
			data[i] = (byte) values[i];
		return data;
	}

	/** A map element: a 2 by 2 sprite, a name and its colour, size and category. */
	static byte[] element(int spriteColor, String name, int textColor, int size, int category) {
		// Opcodes 1 to 5 come before the sprite, name, text colour, size and category in that
		// order, and a zero byte ends the element.
		ByteBuffer buffer = new ByteBuffer(100);
		buffer.writeByte(1, 0);
		buffer.writeInt(0x20002, 0); // width and height
		for (int i = 0; i < 4; i++)
			buffer.writeInt(spriteColor, 0);
		buffer.writeByte(2, 0);
		buffer.writeString(name, 0);
		buffer.writeByte(3, 0);
		buffer.writeInt(textColor, 0);
		buffer.writeByte(4, 0);
		buffer.writeByte(size, 0);
		buffer.writeByte(5, 0);
		buffer.writeShort(category, 0);
		buffer.writeByte(0, 0);
		return TestData.bytes(buffer);
	}

	static int ground(int x, int y) {
		// Packs the tile's x and y into the colour so each ground pixel shows which tile it came
		// from. The 0x80 keeps the value non-zero even for tile 0, 0, so it never matches an empty
		// pixel.
		return x << 16 | y << 8 | 0x80;
	}

	@Before
	public void setUp() throws Exception {
		new client(event -> {});
		File config = temp.newFolder(), map = temp.newFolder(), ground = temp.newFolder();
		// Overlays 0 blue and 1 0xff00ff; objects 1 a wall that can be used, 2 element 7, 3 by var 5
		// none or object 4 (element 8), 5 element 9, which is disabled.
		TestData.put(config, 4, 0, bytes(1, 0, 0, 0, 0xff, 0));
		TestData.put(config, 4, 1, bytes(1, 0, 0xff, 0, 0xff, 0));
		TestData.put(config, 6, 1, bytes(3, 1, 0));
		TestData.put(config, 6, 2, bytes(5, 0, 7, 0));
		TestData.put(config, 6, 3, bytes(6, 0xff, 0xff, 0, 5, 2, 0xff, 0xff, 0, 4, 0));
		TestData.put(config, 6, 4, bytes(5, 0, 8, 0));
		TestData.put(config, 6, 5, bytes(5, 0, 9, 0));
		TestData.put(config, 35, 7, element(YELLOW, "Bank<br>Hall", GREEN, 0, 3));
		TestData.put(config, 35, 8, element(BLUE, "Mill", 0xff0000, 2, 4));
		TestData.put(config, 35, 9, bytes(8, 0));
		ConfigStore.configArchive = new ArchiveFile(config);
		ObjectDefinitions.cache.clear();
		MapElement.cache.clear();
		FloorOverlayDefinition.cache.clear();
		WorldMapArea.clearCache();
		// Var 5 at 1 picks object 4 for object 3, so the icon at 40, 40 shows element 8.
		client.varps[5] = 1;

		// Group 3: ground everywhere but (5, 5); overlays at (10, 10) (west half) and (12, 10); a
		// wall, an icon, an icon with variants and one with a disabled element.
		ByteBuffer tiles = new ByteBuffer(30000), colors = new ByteBuffer(16384);
		HashMap<Integer, int[]> objects = new HashMap<>();
		objects.put(20 * 64 + 20, new int[] {1, 0});
		objects.put(30 * 64 + 40, new int[] {2, 22});
		objects.put(40 * 64 + 40, new int[] {3, 10});
		objects.put(41 * 64 + 41, new int[] {5, 10});
		// A leading 1, then one record per tile with x outer and y inner, the same order as the
		// ground colours written below.
		tiles.writeByte(1, 0);
		for (int x = 0; x < 64; x++) {
			for (int y = 0; y < 64; y++) {
				// Overlay values count from 1 and 0 means none: 1 gives overlay 0 (blue) at 10, 10
				// and 2 gives overlay 1 (0xff00ff) at 12, 10.
				int overlay = y != 10 ? 0 : x == 10 ? 1 : x == 12 ? 2 : 0;
				tiles.writeShort(x == 5 && y == 5 ? 0 : 1, 0);
				tiles.writeShort(overlay, 0);
				if (overlay != 0)
					tiles.writeShort(overlay == 1 ? 0x100 : 0, 0);
				int[] object = objects.get(x * 64 + y);
				tiles.writeByte(object == null ? 0 : 1, 0);
				if (object != null) {
					tiles.writeShort(object[0], 0);
					tiles.writeShort(object[1] << 8, 0);
				}
				colors.writeInt(ground(x, y), 0);
			}
		}
		TestData.put(map, 3, 0, TestData.bytes(tiles));
		TestData.put(ground, 3, 0, TestData.bytes(colors));
		maps = new ArchiveFile(map);
		grounds = new ArchiveFile(ground);
		fonts.put(LabelSize.SMALL, new MapFont(3, 8));
		fonts.put(LabelSize.LARGE, new MapFont(2, 4));
	}

	/** Region 50, 50 drawn whole from group 3 at 4 pixels a tile, with a marker at 30, 38. */
	WorldMapArea drawnArea() {
		WorldMapArea area = new WorldMapArea(50, 50, 0x123456, fonts);
		Coord inside = new Coord(0, 50 * 64 + 30, 50 * 64 + 38), outside = new Coord(0, 51 * 64 + 30, 50 * 64 + 38);
		// Only the first marker becomes an icon. The second lies in region 51, 50 and the third
		// uses element 9, which is disabled.
		area.setParentRegion(new CacheIndexes(3, 50, 50, 0), new LinkedList<>(Arrays.asList(
				new StaticMapIcon(inside, inside, 8, null), new StaticMapIcon(outside, outside, 8, null),
				new StaticMapIcon(inside, inside, 9, null))), 0);
		area.drawRegion(4, new TileShapeRenderer(), new MapSceneSprite[0], maps, grounds, (byte) 0);
		return area;
	}

	static int pixel(Sprite sprite, int x, int y) {
		return sprite.pixels[y * sprite.width + x];
	}

	/** The scene icon of element 7 (a plain object's) or 8 (the object with variants). */
	static MapIcon icon(WorldMapArea area, int elementId) {
		// Requiring a MultiMapIcon for element 8 keeps the marker, which also shows element 8,
		// from matching.
		for (Object icon : area.getMapIcons())
			if (icon instanceof MultiMapIcon == (elementId == 8) && ((MapIcon) icon).getElementId(0) == elementId)
				return (MapIcon) icon;
		return null;
	}

	@Test
	public void drawRegionPaintsGroundOverlaysWallsAndTint() throws Exception {
		WorldMapArea area = drawnArea();
		Sprite sprite = WorldMapArea.getCachedSprite(50, 50, 4);
		assertEquals(256, sprite.width);
		// Tile x, y covers columns 4x to 4x + 3 and rows 4(63 - y) to 4(63 - y) + 3. For example,
		// tile 2, 0 starts at column 8, row 252, and pixel 20, 232 is tile 5, 5.
		assertEquals(ground(2, 0), pixel(sprite, 8, 252)); // rows count down from y 63
		assertEquals(TINT, pixel(sprite, 20, 232)); // no underlay or overlay
		assertEquals(BLUE, pixel(sprite, 41, 215)); // the overlay's west half
		assertEquals(ground(10, 10), pixel(sprite, 42, 212));
		assertEquals(TINT, pixel(sprite, 48, 212)); // an overlay coloured 0xff00ff
		// Tile 20, 20 holds object 1, drawn down column 80 through all four of the tile's rows,
		// 172 to 175, while column 81 keeps the ground.
		assertEquals(WALL, pixel(sprite, 80, 172)); // a wall on the west edge
		assertEquals(WALL, pixel(sprite, 80, 175));
		assertEquals(ground(20, 20), pixel(sprite, 81, 172));
		// Drawn once: a second call keeps the cached sprite.
		area.drawRegion(4, new TileShapeRenderer(), new MapSceneSprite[0], maps, grounds, (byte) 0);
		assertSame(sprite, WorldMapArea.getCachedSprite(50, 50, 4));
		// Without the ground group nothing is drawn, though the icons are made.
		WorldMapArea.clearCache();
		WorldMapArea bare = new WorldMapArea(50, 50, 0, fonts);
		bare.setParentRegion(new CacheIndexes(3, 50, 50, 0), new LinkedList<>(), 0);
		// The ground archive here is an empty folder, so group 3 cannot be read and no sprite is
		// cached.
		bare.drawRegion(4, new TileShapeRenderer(), null, maps, new ArchiveFile(temp.newFolder()), (byte) 0);
		assertNull(WorldMapArea.getCachedSprite(50, 50, 4));
		// The bank and the mill; no markers were passed.
		assertEquals(2, bare.getMapIcons().size());
	}

	@Test
	public void chunksShowTheirSourceBlockAtTheirOwnPlace() {
		WorldMapArea area = new WorldMapArea(7, 8, 0, fonts);
		// The pixels checked below show the mapping. The first chunk puts source chunk 1, 1 of
		// region 50, 50 at chunk 0, 0 of the area, and the second puts source chunk 3, 5 at 4, 5.
		// The third belongs to region 9, 9.
		area.addLocalRegions(new HashSet<>(Arrays.asList(new MapChunk(3, 50, 50, 0, 7, 8, 0, 0, 1, 1),
				new MapChunk(3, 50, 50, 0, 7, 8, 4, 5, 3, 5), new MapChunk(3, 50, 50, 0, 9, 9, 1, 1, 1, 1))),
				new LinkedList<>(), 0);
		area.drawRegion(4, new TileShapeRenderer(), null, maps, grounds, (byte) 0);
		Sprite sprite = WorldMapArea.getCachedSprite(7, 8, 4);
		assertEquals(BLUE, pixel(sprite, 9, 247)); // tile 2, 2 from 10, 10
		// Ground colours are the area's own, by its tiles (group 3 of the ground archive).
		assertEquals(ground(3, 3), pixel(sprite, 12, 240));
		assertEquals(ground(38, 40), pixel(sprite, 152, 92)); // tile 38, 40 from 30, 40
		// Pixel 36, 216 is tile 9, 9, in chunk 1, 1, which no chunk of region 7, 8 covers.
		assertEquals(0, pixel(sprite, 36, 216)); // the other region's chunk
		assertEquals(0, pixel(sprite, 80, 172));
		List icons = (List) area.getMapIcons();
		// Only the bank remains. Its object at 30, 40 lies in a copied chunk and moves to 38, 40,
		// while the mill's 40, 40 lies outside both copied chunks.
		assertEquals(1, icons.size());
		Coord coord = ((MapIcon) icons.get(0)).coord;
		assertEquals(7 * 64 + 38, coord.x * 1503101631);
		assertEquals(8 * 64 + 40, coord.y * -698726205);
	}

	@Test
	public void iconsComeFromObjectsWithEnabledElementsAndMarkersFromTheRegion() {
		WorldMapArea area = drawnArea();
		List icons = (List) area.getMapIcons();
		assertEquals(3, icons.size());
		// Markers come before scene icons in the list.
		MapIcon marker = (MapIcon) icons.get(0), bank = icon(area, 7), mill = icon(area, 8);
		assertEquals(8, marker.getElementId(0));
		assertEquals(50 * 64 + 30, bank.coord.x * 1503101631);
		assertEquals(50 * 64 + 40, bank.coord.y * -698726205);
		// The variant follows var 5: value 0 is an object with no element.
		client.varps[5] = 0;
		// refreshIcons re-reads var 5, so the mill's visibility changes without redrawing the
		// region.
		area.refreshIcons(0);
		assertFalse(mill.isVisible((byte) 0));
		client.varps[5] = 1;
		area.refreshIcons(0);
		assertTrue(mill.isVisible((byte) 0));
		assertEquals(8, mill.getElementId(0));
	}

	@Test
	public void layoutDrawsIconsAndTheLabelsTheScaleAllows() {
		WorldMapArea area = drawnArea();
		Sprite target = new Sprite(256, 256);
		target.setAsTarget();
		// A null filter leaves nothing out.
		area.layoutIcons(0, 0, 256, null, 0);
		assertEquals(YELLOW, pixel(target, 117, 93)); // tile 30, 40: sprite centred on 118, 94
		assertEquals(0xff000000 | GREEN, pixel(target, 112, 94)); // "Bank" below, centred
		assertEquals(0xff000000 | GREEN, pixel(target, 112, 98)); // "Hall"
		assertEquals(BLUE, pixel(target, 157, 93)); // tile 40, 40
		assertEquals(0xffff0000, pixel(target, 154, 94));
		assertEquals(BLUE, pixel(target, 120, 99)); // the marker, centred on 120, 100
		WidgetTable label = icon(area, 7).getLabel(0);
		assertEquals(12, label.width * -1718779497);
		assertEquals(8, label.height * 1498015633);
		// Scale 1: small labels are left out, large ones drawn.
		target = new Sprite(64, 64);
		target.setAsTarget();
		// The bank's element has size 0 and the mill's has size 2. So pixel 23, 23 under the
		// bank's label stays empty, while the mill's red label shows at 35, 23.
		area.layoutIcons(0, 0, 64, new HashSet(), 0);
		assertEquals(YELLOW, pixel(target, 28, 22));
		assertEquals(0, pixel(target, 23, 23));
		assertEquals(0xffff0000, pixel(target, 35, 23));
		// Scene icons are left out by category, markers by element id.
		target = new Sprite(256, 256);
		target.setAsTarget();
		// 3 is the bank's category and 8 is the marker's element. The mill also shows element 8
		// but has category 4, so it is still drawn.
		area.layoutIcons(0, 0, 256, new HashSet(Arrays.asList(3, 8)), 0);
		assertEquals(0, pixel(target, 117, 93));
		assertEquals(BLUE, pixel(target, 157, 93));
		assertEquals(0, pixel(target, 120, 99));
	}

	@Test
	public void theIconsUnderAPointAreThoseWhoseSpriteOrLabelHoldsIt() {
		WorldMapArea area = drawnArea();
		new Sprite(256, 256).setAsTarget();
		area.layoutIcons(0, 0, 256, null, 0);
		MapIcon bank = icon(area, 7), marker = (MapIcon) ((List) area.getMapIcons()).get(0);
		assertEquals(Arrays.asList(bank), area.collectObjectsInArea(0, 0, 256, 117, 93, 0)); // sprite
		// Point 113, 101 falls inside the two-line label under the sprite, not on the sprite
		// itself.
		assertEquals(Arrays.asList(bank), area.collectObjectsInArea(0, 0, 256, 113, 101, 0)); // label
		// Point 116, 93 is just left of column 117, the sprite's first column.
		assertEquals(Arrays.asList(), area.collectObjectsInArea(0, 0, 256, 116, 93, 0));
		assertEquals(Arrays.asList(), area.collectObjectsInArea(0, 0, 256, 124, 101, 0));
		// The bank's label and the marker's sprite: scene icons come first.
		assertEquals(Arrays.asList(bank, marker), area.collectObjectsInArea(0, 0, 256, 119, 99, 0));
		// A point outside the area's square finds nothing.
		assertEquals(Arrays.asList(), area.collectObjectsInArea(0, 0, 100, 117, 93, 0));
	}
}
