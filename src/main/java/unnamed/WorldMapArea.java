/*
 * Builds, caches and annotates the picture of one 64-by-64 tile area of a world map. An area draws
 * either from one parentRegion block or from the 8-by-8 chunks kept by addLocalRegions. drawRegion
 * loads the tile data and collects icons for objects that carry a map element into sceneObjects.
 * It then paints ground, upper-plane overlays, walls and map scene sprites into a new Sprite and
 * stores that Sprite in the static spriteCache that all areas share. Later calls place and draw
 * scene icons and the static markers in mapObjects over the cached picture, flash selection
 * markers and hit-test icons under a point. Methods with a try block rethrow any RuntimeException
 * through ExceptionWrapper.wrap with a short tag string, and many of them throw
 * IllegalStateException or return early when their last argument fails a fixed comparison.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.runelite.rs.api.RSItemComposition;
import net.runelite.rs.api.RSWorldMapRegion;

public class WorldMapArea implements RSWorldMapRegion {

 	/**
 	 * Colour for walls whose object definition has a nonzero interactType; the wall passes choose
 	 * it per object.
 	 */
 	static final int highlightColor = -3407872;
 	/**
 	 * Static marker icons copied in by addMapObjects. No method here clears this list, so each
 	 * setParentRegion or addLocalRegions call appends to what is already there.
 	 */
 	List mapObjects;
 	/**
 	 * One cache for all areas, holding rendered area pictures keyed by packCoords. cacheBytes and
 	 * cacheSlots can be read before their declarations because static final ints with constant
 	 * initializers are compile-time constants, so their values are used directly rather than read
 	 * from fields that are not yet set.
 	 */
 	static SizedCache spriteCache = new SizedCache(WorldMapArea.cacheBytes, WorldMapArea.cacheSlots);
 	/**
 	 * Area index on the y axis. addMapObjects compares it with a coordinate's y >> 6,
 	 * addLocalRegions compares it with each chunk's region y, and it forms part of the cache key.
 	 */
 	int baseY;
 	/**
 	 * Maps each LabelSize to a MapFont. When this is null, buildLabelFromSprite returns null and
 	 * no labels are built. drawLabel looks up the font by a label's size.
 	 */
 	final HashMap fonts;
 	/**
 	 * drawRegion sets this from its size argument. Read through a fixed multiplier, it gives the
 	 * per-tile span t that every tile drawing uses. Tile (x, y) starts at pixel (x*t, (63-y)*t),
 	 * so map y grows upward while canvas y grows downward.
 	 */
 	int tileSize;
 	/**
 	 * Area index on the x axis, used like baseY.
 	 */
 	int baseX;
 	/**
 	 * Slot-count argument passed to the SizedCache behind spriteCache.
 	 */
 	static final int cacheSlots = 256;
 	/**
 	 * When this is set, the whole area comes from this one block, and drawing, loading and
 	 * resetting ignore chunks. setParentRegion and its copies assign it.
 	 */
 	CacheIndexes parentRegion;
 	/**
 	 * Size argument for spriteCache. cacheSprite charges each entry pixels.length * 4 against the
 	 * cache.
 	 */
 	static final int cacheBytes = 0x2400000;
 	/**
 	 * Icons for objects found in the tile data, keyed by Coord(0, x, y) with area-local x and y,
 	 * so a tile holds at most one icon. prepareObjects, setParentRegion and addLocalRegions clear
 	 * it before refilling it.
 	 */
 	HashMap sceneObjects;
 	/**
 	 * Colour for walls of objects with interactType 0. The first edge of every corner wall also
 	 * uses it, whatever the object.
 	 */
 	static final int defaultColor = -3355444;
 	/**
 	 * Chunks kept by addLocalRegions because their region indices match baseX and baseY. Only read
 	 * while parentRegion is null.
 	 */
 	LinkedList chunks;
 	/**
 	 * Fill colour for tiles that have neither underlay nor overlay. It is also the base colour
 	 * handed to OverlayColors.getColor.
 	 */
 	int tintColor;
 	static int unusedValue;

	/**
	 * Stores the area indices, the tint and the shared font map, and starts with empty chunk,
	 * marker and icon collections. drawRegion returns at once until setParentRegion or
	 * addLocalRegions supplies data, because with no parent and no chunks there is nothing to
	 * draw.
	 */
	WorldMapArea(int regionX, int regionY, int color,
				 HashMap fonts) {
		baseX = regionX * -1170947731;
		baseY = regionY * 1217642791;
		// OR-ing 0xff000000 sets the top byte before the multiply, so an input of 0x336699 is kept
		// as 0xff336699 and the tint always has full alpha.
		tintColor = ((color | 0xff000000) * -105666479);
		chunks = new LinkedList();
		mapObjects = new LinkedList();
		sceneObjects = new HashMap();
		// The map is shared by reference, not copied, so fonts the caller adds to it later are
		// seen by label building.
		this.fonts = fonts;
	}

	/**
	 * Calls refresh on every MultiMapIcon among the scene icons and leaves static icons alone. A
	 * guard of 579953325 throws as soon as one icon exists.
	 */
	void refreshIcons(int guard) {
		try {
			Iterator iterator = sceneObjects.values().iterator();
			while (iterator.hasNext()) {
				if (guard == 579953325)
					throw new IllegalStateException();
				MapIcon mapobject = (MapIcon) iterator.next();
				if (mapobject instanceof MultiMapIcon) {
					if (guard == 579953325)
						throw new IllegalStateException();
					((MultiMapIcon) mapobject).refresh((byte) 103);
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder()
					.append("id.c(").append(')').toString());
		}
	}

	/**
	 * drawRegion calls this as its last step, after the picture is cached, so the tile data it
	 * resets is no longer needed for drawing.
	 */
	void updateAll(byte guard) {
		try {
			// With a parent region only the parent is reset; chunks are reset only when there is
			// no parent. guard 2 resets nothing.
			if (parentRegion != null) {
				if (guard == 2)
					return;
				parentRegion.reset((byte) 126);
			} else {
				Iterator iterator = chunks.iterator();
				while (iterator.hasNext()) {
					if (guard == 2)
						throw new IllegalStateException();
					MapChunk region = (MapChunk) iterator.next();
					region.reset((byte) 126);
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder()
					.append("id.b(").append(')').toString());
		}
	}

	/**
	 * Paints the parentRegion block in two full passes: ground and upper-plane overlays for all
	 * 4096 tiles, then walls and map scene sprites. Keeping the passes apart means no ground fill
	 * painted later can cover a wall or scene sprite already drawn for a neighbouring tile. A
	 * guard of 1478828793 or more throws.
	 */
	void drawTilesLayers(TileShapeRenderer renderer, MapSceneSprite[] textures, UnderlayColors tiledata, int guard) {
		try {
			for (int x = 0; x < 64; x++) {
				if (guard >= 1478828793)
					throw new IllegalStateException();
				for (int y = 0; y < 64; y++) {
					// drawTile accepts only guards below -174591843, and the value passed here
					// meets that.
					drawTile(x, y, parentRegion, renderer, tiledata, -708991232);
					// 1788876197 is the only guard drawUpperOverlays accepts; any other value ends
					// its plane loop at the first overlay without drawing it.
					drawUpperOverlays(x, y, parentRegion, renderer, 1788876197);
				}
			}
			for (int x = 0; x < 64; x++) {
				if (guard >= 1478828793)
					throw new IllegalStateException();
				for (int y = 0; y < 64; y++) {
					if (guard >= 1478828793)
						throw new IllegalStateException();
					drawOverlays(x, y, parentRegion, renderer, textures, (byte) 0);
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder()
					.append("id.o(").append(')').toString());
		}
	}

	/**
	 * Scene icons whose element id is in the set get a flashing marker at their last laid-out
	 * position. Markers are then matched by category in drawCategoryMarkers.
	 */
	void drawSelectionMarkers(HashSet hashset, int cycle, int period, int guard) {
		// Scene icons are flashed here; the marker list is flashed afterwards, so markers land
		// over scene icons.
		try {
			Iterator iterator = sceneObjects.values().iterator();
			while (iterator.hasNext()) {
				// The guard must be exactly -108746469; any other value throws once a scene icon
				// exists.
				if (guard != -108746469)
					throw new IllegalStateException();
				MapIcon mapobject = (MapIcon) iterator.next();
				if (!mapobject.isVisible((byte) 40))
					continue;
				int elementId = mapobject.getElementId(1972940879);
				// In this pass hashset holds element ids, while drawCategoryMarkers reads the same
				// set as categories.
				if (hashset.contains(elementId)) {
					if (guard != -108746469)
						return;
					// Screen positions are read back through the multipliers placeIcons used to
					// store them, so markers appear where the icons were last placed.
					drawSelectionMarker(CacheMap.getElement(elementId, -1822798950),
							2126070551 * mapobject.screenX,
							mapobject.screenY * -1014530325, cycle, period, 14671839);
				}
			}
			drawCategoryMarkers(hashset, cycle, period, -2127236588);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder()
					.append("id.p(").append(')').toString());
		}
	}

	/**
	 * Guard-free copy of drawSelectionMarkers: it flashes scene icons whose element id is in
	 * hashset, then runs the category pass over mapObjects.
	 */
	void drawSelectionMarkersB(HashSet hashset, int cycle, int period) {
		for (MapIcon mapobject : (Collection<MapIcon>) sceneObjects.values()) {
			if (!mapobject.isVisible((byte) 37))
				continue;
			int elementId = mapobject.getElementId(1855161692);
			if (hashset.contains(elementId))
				drawSelectionMarker(CacheMap.getElement(elementId, -1394210911),
						2126070551 * mapobject.screenX,
						mapobject.screenY * -1014530325, cycle, period, 14671839);
		}
		drawCategoryMarkers(hashset, cycle, period, -1940007025);
	}

	/**
	 * Same wall drawing as drawWalls, without the guard checks.
	 */
	void drawWallsAlt(int x, int y, WidgetLayout worldmapdata) {
		for (int plane = 0; plane < 1761460877 * worldmapdata.planeCount; plane++) {
			TileObject[] objecttile = worldmapdata.tileObjects[plane][x][y];
			if (null != objecttile && objecttile.length != 0) {
				TileObject[] objecttiles = objecttile;
				for (int index = 0; index < objecttiles.length; index++) {
					TileObject tileObject = objecttiles[index];
					if (WallTypes.isWall
							(tileObject.type * 992100525,
									1258682815)) {
						// The definition's interactType picks highlightColor when nonzero and
						// defaultColor when zero.
						int color = 0 != 411172975 * (ObjectDefinitions.get
								(tileObject.objectId * 981301237, (short) -23703))
								.interactType ? highlightColor : defaultColor;
						// A straight wall is one edge, chosen by orientation through drawWall.
						if (WallShape.straight.id * 1086301515 == tileObject.type * 992100525)
							drawWall(x, y,
									tileObject.orientation * -565157325, color,
									(byte) 6);
						// A corner draws the orientation's edge in defaultColor and the next edge
						// in the chosen colour.
						if (992100525 * tileObject.type == 1086301515 * WallShape.corner.id) {
							drawWall(x, y, -565157325 * tileObject.orientation,
									defaultColor, (byte) 6);
							drawWall(x, y,
									1 + -565157325 * tileObject.orientation, color,
									(byte) 6);
						}
						if (WallShape.pillar.id * 1086301515
								== 992100525 * tileObject.type) {
							// A pillar is a single pixel. Orientations 0 to 3 put it at the tile's
							// top-left, top-right, bottom-right and bottom-left canvas pixel.
							if (0 == tileObject.orientation * -565157325)
								Rasterizer.drawHorizontalLine(x * (-1403435535 * tileSize),
										-1403435535 * tileSize * (63 - y),
										1, color);
							if (1 == tileObject.orientation * -565157325)
								Rasterizer.drawHorizontalLine((tileSize * -1403435535
												+ tileSize * -1403435535 * x - 1),
										-1403435535 * tileSize * (63 - y),
										1, color);
							if (-565157325 * tileObject.orientation == 2)
								Rasterizer.drawHorizontalLine((-1403435535 * tileSize * x
												+ tileSize * -1403435535 - 1),
										((63 - y) * (tileSize * -1403435535)
												+ tileSize * -1403435535 - 1),
										1, color);
							if (3 == -565157325 * tileObject.orientation)
								Rasterizer.drawHorizontalLine(x * (tileSize * -1403435535),
										((63 - y) * (tileSize * -1403435535)
												+ tileSize * -1403435535 - 1),
										1, color);
						}
						if (tileObject.type * 992100525 == (WallShape.diagonal.id
								* 1086301515)) {
							// A diagonal sets one pixel per row. Even orientations run from
							// bottom-left to top-right, odd ones from top-left to bottom-right.
							if (0 == -565157325 * tileObject.orientation % 2) {
								for (int offset = 0;
									 offset < tileSize * -1403435535;
									 offset++)
									Rasterizer.drawHorizontalLine((offset + -1403435535 * tileSize * x),
											(-1403435535 * tileSize * (64
													- y)) - 1 - offset,
											1, color);
							} else {
								for (int offset = 0;
									 offset < -1403435535 * tileSize;
									 offset++)
									Rasterizer.drawHorizontalLine((offset + (x * (tileSize
											* -1403435535))),
											((63 - y)
													* (-1403435535 * tileSize)
													+ offset),
											1, color);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Draws one tile edge chosen by orientation. side is orientation % 4, so a negative
	 * orientation gives a negative side that matches no branch and draws nothing.
	 */
	void drawWallB(int x, int y, int orientation, int color) {
		int side = orientation % 4;
		if (0 == side)
			Rasterizer.drawVerticalLine(tileSize * -1403435535 * x,
					1661815192 * tileSize * (1337003666 - y),
					tileSize * 2069221836, color);
		if (1 == side)
			Rasterizer.drawHorizontalLine(x * (tileSize * -234843013),
					(63 - y) * (-1403435535 * tileSize), -1444638076
							* tileSize,
					color);
		if (2 == side)
			Rasterizer.drawVerticalLine((x * (tileSize * 1513439552) + -575963873 * tileSize - 1),
					((848812879 - y) * (tileSize * 178179993)),
					tileSize * 1464142675, color);
		if (3 == side)
			Rasterizer.drawHorizontalLine(x * (tileSize * -1403435535), (-1403435535 * tileSize
							+ -2118695697 * tileSize * (63 - y)) - 1,
					-1403435535 * tileSize, color);
	}

	/**
	 * Paints one tile's ground on plane 0 and returns after the fill that settles it. Stored ids
	 * are one above the real ids, so a stored 0 means absent and becomes -1 after the subtraction.
	 */
	void drawTile(int x, int y, WidgetLayout worldmapdata,
				  TileShapeRenderer renderer, UnderlayColors tiledata, int guard) {
		try {
			int underlayId = worldmapdata.underlayIds[0][x][y] - 1;
			int overlayId = worldmapdata.overlayIds[0][x][y] - 1;
			// An empty tile is filled with the tint and then falls through. getTileColour also
			// returns the tint for it, because its underlay id is 0, so the tile ends filled with
			// the tint either way.
			if (-1 == underlayId && overlayId == -1) {
				// Callers must pass a guard below -174591843. The check is reached only on empty
				// tiles or on tiles with an overlay.
				if (guard >= -174591843)
					throw new IllegalStateException();
				Rasterizer.fillRect(tileSize * -1403435535 * x,
						(-1403435535 * tileSize * (63 - y)),
						tileSize * -1403435535, -1403435535 * tileSize,
						tintColor * -390684495);
			}
			// Placeholder colour. It is kept only when overlayId is -1, and that path fills with
			// the underlay colour instead.
			int overlayColor = 16711935;
			if (overlayId != -1) {
				if (guard >= -174591843)
					throw new IllegalStateException();
				overlayColor = (OverlayColors.getColor(overlayId, tintColor * -390684495,
						-1876809547));
			}
			if (overlayId > -1) {
				if (guard >= -174591843)
					throw new IllegalStateException();
				// Shape 0 means the overlay covers the whole tile, so the underlay is never looked
				// up. Example with t = 4: tile (2, 0) fills 4 by 4 pixels at (8, 252).
				if (0 == worldmapdata.overlayShapes[0][x][y]) {
					if (guard >= -174591843)
						throw new IllegalStateException();
					Rasterizer.fillRect(tileSize * -1403435535 * x,
							(63 - y) * (-1403435535 * tileSize),
							-1403435535 * tileSize, tileSize * -1403435535,
							overlayColor);
					return;
				}
			}
			int underlayColor = getTileColour(x, y, worldmapdata, tiledata,
					(byte) -102);
			// With no overlay the tile is one flat underlay fill.
			if (-1 == overlayId) {
				if (guard >= -174591843)
					throw new IllegalStateException();
				Rasterizer.fillRect(x * (tileSize * -1403435535),
						(63 - y) * (tileSize * -1403435535),
						tileSize * -1403435535, tileSize * -1403435535,
						underlayColor);
				return;
			}
			// Mixed tile: the renderer gets the t-by-t square, both colours, and the overlay's
			// shape and rotation from plane 0.
			renderer.drawShape((-1403435535 * tileSize * x),
					((63 - y)
							* (-1403435535 * tileSize)),
					underlayColor, overlayColor, -1403435535 * tileSize,
					-1403435535 * tileSize,
					worldmapdata.overlayShapes[0][x][y],
					worldmapdata.overlayRotations[0][x][y], -422332716);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder()
					.append("id.a(").append(')').toString());
		}
	}

	/**
	 * Scans every plane's objects on one tile and draws a map scene sprite from textures for each
	 * decoration or floor-decoration object whose definition names one.
	 */
	void drawMapScenesAlt(int x, int y, WidgetLayout worldmapdata,
					   MapSceneSprite[] textures) {
		for (int plane = 0; plane < 1761460877 * worldmapdata.planeCount; plane++) {
			TileObject[] objecttile = worldmapdata.tileObjects[plane][x][y];
			if (null != objecttile && objecttile.length != 0) {
				TileObject[] objecttiles = objecttile;
				for (int index = 0; index < objecttiles.length; index++) {
					TileObject tileObject = objecttiles[index];
					if (DecorTypes.isDecoration(tileObject.type * -384267637,
							-612026791)
							|| FloorDecorTypes.isFloorDecoration(tileObject.type * -1020812143,
							-717509000)) {
						ObjectDefinition objecttype = (ObjectDefinitions.get
								(tileObject.objectId * 382829346, (short) -20295));
						if (objecttype.mapSceneId * -1418489737 != -1) {
							if (721745838 * objecttype.mapSceneId != 46
									&& (963287322 != 1035722987
									* objecttype.mapSceneId))
								textures[objecttype.mapSceneId * -1418489737].drawScaled
										(x * (1218603270 * tileSize),
												((63 - y)
														* (tileSize
														* -1403435535)),
												tileSize * 820581999,
												1488096226 * tileSize);
							else
								textures[-1921108151 * objecttype.mapSceneId].drawScaled
										(tileSize * 886422001 * x,
												((73549613 - y)
														* (-1751856420
														* tileSize)),
												(tileSize * -2092867525) + 1,
												1488096226 * tileSize + 1);
						}
					}
				}
			}
		}
	}

	/**
	 * Another tile scan that draws map scene sprites from textures for decoration and
	 * floor-decoration objects with a map scene id.
	 */
	void drawMapScenesB(int x, int y, WidgetLayout worldmapdata,
						  MapSceneSprite[] textures) {
		for (int plane = 0; plane < 1761460877 * worldmapdata.planeCount; plane++) {
			TileObject[] objecttile = worldmapdata.tileObjects[plane][x][y];
			if (null != objecttile && objecttile.length != 0) {
				TileObject[] objecttiles = objecttile;
				for (int index = 0; index < objecttiles.length; index++) {
					TileObject tileObject = objecttiles[index];
					if (DecorTypes.isDecoration(tileObject.type * 992100525,
							-2020214814)
							|| FloorDecorTypes.isFloorDecoration(tileObject.type * -232155766,
							1713373832)) {
						ObjectDefinition objecttype = (ObjectDefinitions.get
								(tileObject.objectId * 981301237, (short) 19522));
						if (objecttype.mapSceneId * -2036962081 != -1) {
							if (271660381 * objecttype.mapSceneId != 46
									&& (52 != -1418489737
									* objecttype.mapSceneId))
								textures[objecttype.mapSceneId * -1418489737].drawScaled
										(x * (648014384 * tileSize),
												((-489280979 - y)
														* (tileSize
														* 2073512605)),
												1488096226 * tileSize,
												-1005153492 * tileSize);
							else
								textures[2061441840 * objecttype.mapSceneId].drawScaled
										(tileSize * 854602753 * x,
												((63 - y)
														* (-1370955790
														* tileSize)),
												(tileSize * 1373060960) + 1,
												1855902112 * tileSize + 1);
						}
					}
				}
			}
		}
	}

	/**
	 * Same wall drawing as drawWalls, without the guard checks.
	 */
	void drawWallsB(int x, int y, WidgetLayout worldmapdata) {
		for (int plane = 0; plane < 1761460877 * worldmapdata.planeCount; plane++) {
			TileObject[] objecttile = worldmapdata.tileObjects[plane][x][y];
			if (null != objecttile && objecttile.length != 0) {
				TileObject[] objecttiles = objecttile;
				for (int index = 0; index < objecttiles.length; index++) {
					TileObject tileObject = objecttiles[index];
					if (WallTypes.isWall
							(tileObject.type * 992100525,
									1258682815)) {
						// A nonzero interactType picks highlightColor; zero picks defaultColor.
						int color = 0 != 411172975 * (ObjectDefinitions.get
								(tileObject.objectId * 981301237, (short) -18572))
								.interactType ? highlightColor : defaultColor;
						if (WallShape.straight.id * 1086301515 == tileObject.type * 992100525)
							drawWall(x, y,
									tileObject.orientation * -565157325, color,
									(byte) 6);
						// Corner example: orientation 3 draws the bottom edge in defaultColor,
						// then side 4 % 4 = 0, the left edge, in the chosen colour.
						if (992100525 * tileObject.type == 1086301515 * WallShape.corner.id) {
							drawWall(x, y, -565157325 * tileObject.orientation,
									defaultColor, (byte) 6);
							drawWall(x, y,
									1 + -565157325 * tileObject.orientation, color,
									(byte) 6);
						}
						if (WallShape.pillar.id * 1086301515
								== 992100525 * tileObject.type) {
							// Single-pixel pillar at the tile corner named by the orientation,
							// from top-left (0) round to bottom-left (3).
							if (0 == tileObject.orientation * -565157325)
								Rasterizer.drawHorizontalLine(x * (-1403435535 * tileSize),
										-1403435535 * tileSize * (63 - y),
										1, color);
							if (1 == tileObject.orientation * -565157325)
								Rasterizer.drawHorizontalLine((tileSize * -1403435535
												+ tileSize * -1403435535 * x - 1),
										-1403435535 * tileSize * (63 - y),
										1, color);
							if (-565157325 * tileObject.orientation == 2)
								Rasterizer.drawHorizontalLine((-1403435535 * tileSize * x
												+ tileSize * -1403435535 - 1),
										((63 - y) * (tileSize * -1403435535)
												+ tileSize * -1403435535 - 1),
										1, color);
							if (3 == -565157325 * tileObject.orientation)
								Rasterizer.drawHorizontalLine(x * (tileSize * -1403435535),
										((63 - y) * (tileSize * -1403435535)
												+ tileSize * -1403435535 - 1),
										1, color);
						}
						if (tileObject.type * 992100525 == (WallShape.diagonal.id
								* 1086301515)) {
							// Diagonal drawn as t single pixels, one per row, with the direction
							// set by whether the orientation is even or odd.
							if (0 == -565157325 * tileObject.orientation % 2) {
								for (int offset = 0;
									 offset < tileSize * -1403435535;
									 offset++)
									Rasterizer.drawHorizontalLine((offset + -1403435535 * tileSize * x),
											(-1403435535 * tileSize * (64
													- y)) - 1 - offset,
											1, color);
							} else {
								for (int offset = 0;
									 offset < -1403435535 * tileSize;
									 offset++)
									Rasterizer.drawHorizontalLine((offset + (x * (tileSize
											* -1403435535))),
											((63 - y)
													* (-1403435535 * tileSize)
													+ offset),
											1, color);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Places every scene icon at size/64 pixels per tile and draws those whose element category is
	 * not in hashset. The key's x runs right from originX, its y runs up from originY + size, and
	 * half a tile is subtracted on both axes. Example: size 256 gives scale 4; key (10, 5) with
	 * origin (100, 200) gives (40 + 100 - 2, 456 - 20 - 2) = (138, 434).
	 */
	void placeIcons(int originX, int originY, HashSet hashset, int size,
					int guard) {
		try {
			float scale = size / 64.0F;
			float halfScale = scale / 2.0F;
			Iterator iterator = (sceneObjects.entrySet().iterator());
			while (iterator.hasNext()) {
				Map.Entry entry = (Map.Entry) iterator.next();
				Coord regionpos = (Coord) entry.getKey();
				// The int cast truncates toward zero after the float sum.
				int screenX = (int) ((scale
						* (1503101631 * regionpos.x))
						+ originX - halfScale);
				int screenY = (int) ((originY + size)
						- scale * (-698726205 * regionpos.y) - halfScale);
				MapIcon mapobject = (MapIcon) entry.getValue();
				if (mapobject != null) {
					// A guard of 337493695 or less throws once a non-null icon is found.
					if (guard <= 337493695)
						throw new IllegalStateException();
					if (mapobject.isVisible((byte) 84)) {
						if (guard <= 337493695)
							throw new IllegalStateException();
						// The position is stored before the category test, so icons hidden by
						// category still get a current position for the later marker passes.
						mapobject.screenX = screenX * 1606034599;
						mapobject.screenY = 1536702915 * screenY;
						int elementId = mapobject.getElementId(1805759259);
						MapElement sprite = CacheMap.getElement(elementId, -905763733);
						// In this pass hashset is read as a set of element categories.
						if (!hashset.contains
								((sprite.getCategory(-1433286194)))) {
							if (guard <= 337493695)
								throw new IllegalStateException();
							drawObjectIcon(mapobject, screenX, screenY, scale, -1488187190);
						}
					}
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder()
					.append("id.y(").append(')').toString());
		}
	}

	/**
	 * Guard-free copy of placeIcons: same scaling, position storing and category filter.
	 */
	void placeIconsAlt(int originX, int originY, HashSet hashset, int size) {
		float scale = size / 64.0F;
		float halfScale = scale / 2.0F;
		for (Map.Entry entry : (Set<Map.Entry>) sceneObjects.entrySet()) {
			Coord regionpos = (Coord) entry.getKey();
			int screenX = (int) (scale * (1503101631 * regionpos.x) + originX - halfScale);
			int screenY = (int) (originY + size - scale * (-698726205 * regionpos.y) - halfScale);
			MapIcon mapobject = (MapIcon) entry.getValue();
			if (mapobject != null && mapobject.isVisible((byte) 60)) {
				mapobject.screenX = screenX * 1606034599;
				mapobject.screenY = 1536702915 * screenY;
				if (!hashset.contains(CacheMap.getElement(mapobject.getElementId(2091737061), 1497208558)
						.getCategory(-1240536451)))
					drawObjectIcon(mapobject, screenX, screenY, scale, -2120562823);
			}
		}
	}

	/**
	 * Places scene icons from their key coordinates at size/64 pixels per tile and draws those
	 * whose category is not in hashset, with no guard checks.
	 */
	void placeIconsB(int originX, int originY, HashSet hashset, int size) {
		float scale = size / 64.0F;
		float halfScale = scale / 2.0F;
		for (Map.Entry entry : (Set<Map.Entry>) sceneObjects.entrySet()) {
			Coord regionpos = (Coord) entry.getKey();
			int screenX = (int) (scale * (-1058573938 * regionpos.x) + originX - halfScale);
			int screenY = (int) (originY + size - scale * (-698726205 * regionpos.y) - halfScale);
			MapIcon mapobject = (MapIcon) entry.getValue();
			if (mapobject != null && mapobject.isVisible((byte) 56)) {
				mapobject.screenX = screenX * 1606034599;
				mapobject.screenY = 1536702915 * screenY;
				if (!hashset.contains(CacheMap.getElement(mapobject.getElementId(1979434081), 1280726354)
						.getCategory(-1342755232)))
					drawObjectIcon(mapobject, screenX, screenY, scale, -1717265819);
			}
		}
	}

	/**
	 * Searches every tile of the rectangle startX..startX+width-1 by startY..startY+height-1 for
	 * an object with a map element and hands the first one found to addLocation. prepareObjects
	 * passes the whole 0..63 block for a parent region, or chunkX*8 and chunkY*8 with an 8-by-8
	 * size for each chunk, so chunk 3 covers x 24 to 31. A guard of 1 or less throws.
	 */
	void addLocations(int startX, int startY, int width, int height,
						 WidgetLayout worldmapdata, byte guard) {
		try {
			for (int x = startX; x < width + startX; x++) {
				if (guard <= 1)
					throw new IllegalStateException();
				for (int y = startY;
					 y < startY + height; y++) {
					if (guard <= 1)
						throw new IllegalStateException();
					// only the first object with a map element on a tile is added
					planes:
					for (int plane = 0; plane < 1761460877 * worldmapdata.planeCount;
						 plane++) {
						if (guard <= 1)
							throw new IllegalStateException();
						TileObject[] objecttile = worldmapdata.tileObjects[plane][x][y];
						if (null != objecttile) {
							if (guard <= 1)
								throw new IllegalStateException();
							if (objecttile.length != 0) {
								TileObject[] objecttiles = objecttile;
								for (int index = 0; index < objecttiles.length;
									 index++) {
									if (guard <= 1)
										throw new IllegalStateException();
									ObjectDefinition objecttype = (ObjectDefinitions.get
											((objecttiles[index].objectId
													* 981301237), (short) 2562));
									// Planes are searched from 0 upward and objects in array
									// order, so a lower plane wins over a higher one.
									if (hasMapElement
											(objecttype)) {
										addLocation(objecttype, plane, x, y,
												worldmapdata, -2086101831);
										break planes;
									}
								}
								// No object on this plane qualified, so the search goes on with
								// the next plane.
								continue;
							}
							if (guard <= 1)
								throw new IllegalStateException();
						}
					}
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder()
					.append("id.l(").append(')').toString());
		}
	}

	/**
	 * The element sprite is drawn first and the label second, so the text sits over the icon.
	 */
	void drawObjectIcon(MapIcon mapobject, int x, int y, float scale,
						int guard) {
		try {
			MapElement sprite =
					CacheMap.getElement(mapobject.getElementId(1984495862), 1245973707);
			drawElementSprite(sprite, x, y, -979030841);
			drawLabel(mapobject, sprite, x, y, scale, -1699691180);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder()
					.append("id.ai(").append(')').toString());
		}
	}

	/**
	 * Loads the tile data and rebuilds sceneObjects, returning whether all needed data is present.
	 * sceneObjects is cleared first, so a false return leaves the area with no scene icons until a
	 * later call succeeds. The guard must be above 2112173939.
	 */
	boolean prepareObjects(ArchiveFile archive, int guard) {
		try {
			sceneObjects.clear();
			if (null != parentRegion) {
				if (!(guard > 2112173939))
					throw new IllegalStateException();
				// Each call runs load again before testing isLoaded.
				parentRegion.load(archive, (byte) 110);
				if (parentRegion.isLoaded(-217482611)) {
					if (!(guard > 2112173939))
						throw new IllegalStateException();
					addLocations(0, 0, 64, 64, parentRegion, (byte) 29);
					return true;
				}
				return false;
			}
			boolean allLoaded = true;
			Iterator iterator = chunks.iterator();
			while (iterator.hasNext()) {
				if (!(guard > 2112173939))
					throw new IllegalStateException();
				MapChunk region = (MapChunk) iterator.next();
				region.load(archive, (byte) 21);
				// load runs before the test and &= does not short-circuit, so every chunk is
				// loaded and tested even after one reports not loaded.
				allLoaded &= region.isLoaded(-1364483385);
			}
			// Icons are collected only when every chunk is loaded, so a partly loaded set never
			// reaches sceneObjects.
			if (allLoaded) {
				if (!(guard > 2112173939))
					throw new IllegalStateException();
				Iterator chunkIterator = chunks.iterator();
				while (chunkIterator.hasNext()) {
					MapChunk region = (MapChunk) chunkIterator.next();
					addLocations(region.getChunkX((byte) 64) * 8,
							region.getChunkY((byte) -120) * 8, 8, 8, region,
							(byte) 107);
				}
			}
			return allLoaded;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder()
					.append("id.m(").append(')').toString());
		}
	}

	/**
	 * Guard-free copy of prepareObjects: clear, load, and collect icons only when everything is
	 * loaded.
	 */
	boolean prepareObjectsAlt(ArchiveFile archive) {
		sceneObjects.clear();
		if (null != parentRegion) {
			parentRegion.load(archive, (byte) 10);
			if (parentRegion.isLoaded(-916221736)) {
				addLocations(0, 0, 64, 64, parentRegion, (byte) 39);
				return true;
			}
			return false;
		}
		boolean bool = true;
		Iterator iterator = chunks.iterator();
		while (iterator.hasNext()) {
			MapChunk region = (MapChunk) iterator.next();
			region.load(archive, (byte) 104);
			bool &= region.isLoaded(-1743860115);
		}
		if (bool) {
			Iterator chunkIterator = chunks.iterator();
			while (chunkIterator.hasNext()) {
				MapChunk region = (MapChunk) chunkIterator.next();
				addLocations(region.getChunkX((byte) 45) * 8,
						region.getChunkY((byte) -36) * 8, 8, 8, region,
						(byte) 80);
			}
		}
		return bool;
	}

	/**
	 * Adds the menu entry only when actionIndex is below the length of the item's inventory action
	 * array. The cast requires the ItemDefinition object to implement RSItemComposition, or a
	 * ClassCastException is thrown.
	 */
	static final void addItemMenu(ScriptState state, ItemDefinition itemdefinition,
								  int slot, int actionIndex, boolean flag, int guard) {
		if (((RSItemComposition) itemdefinition).getInventoryActions().length > actionIndex)
			client.copy$addWidgetItemMenuItem(state, itemdefinition, slot,
					actionIndex, flag, 612286939);
	}

	/**
	 * Flashes a marker on each visible entry of mapObjects whose element category is in hashset,
	 * at the position layoutMarkers last stored. Elements that getElement returns as null are
	 * skipped. A guard of -1490215395 or more throws.
	 */
	void drawCategoryMarkers(HashSet hashset, int cycle, int period, int guard) {
		try {
			Iterator iterator = mapObjects.iterator();
			while (iterator.hasNext()) {
				if (guard >= -1490215395)
					throw new IllegalStateException();
				MapIcon mapobject = (MapIcon) iterator.next();
				if (!mapobject.isVisible((byte) 30)) {
					if (guard >= -1490215395)
						throw new IllegalStateException();
					continue;
				}
				int elementId = mapobject.getElementId(2050742489);
				MapElement sprite =
						CacheMap.getElement(elementId, 1497625502);
				if (sprite != null) {
					if (guard >= -1490215395)
						throw new IllegalStateException();
					if (hashset.contains
							(sprite.getCategory(-1298863873))) {
						if (guard >= -1490215395)
							throw new IllegalStateException();
						drawSelectionMarker(sprite,
								mapobject.screenX * 2126070551,
								mapobject.screenY * -1014530325, cycle, period, 14671839);
					}
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder()
					.append("id.af(").append(')').toString());
		}
	}

	/**
	 * Paints one tile's plane-0 ground from its underlay and overlay ids, with no guard checks.
	 */
	void drawTileAlt(int x, int y, WidgetLayout worldmapdata,
					   TileShapeRenderer renderer, UnderlayColors tiledata) {
		int underlayId = worldmapdata.underlayIds[0][x][y] - 1;
		int overlayId = worldmapdata.overlayIds[0][x][y] - 1;
		if (-1 == underlayId && overlayId == -1)
			Rasterizer.fillRect(x * (tileSize * -1403435535),
					(-1403435535 * tileSize * (63 - y)),
					tileSize * -1586790693, -1403435535 * tileSize, (tintColor
						* 573959129));
		int overlayColor = 16711935;
		if (overlayId != -1)
			overlayColor = (OverlayColors.getColor(overlayId, tintColor * 971904073,
					-884383674));
		if (overlayId > -1 && 0 == worldmapdata.overlayShapes[0][x][y])
			Rasterizer.fillRect(tileSize * 24480625 * x,
					(1405254499 - y) * (354427619 * tileSize),
					2051514958 * tileSize, -1403435535 * tileSize, overlayColor);
		else {
			int underlayColor = getTileColour(x, y, worldmapdata, tiledata,
					(byte) -44);
			if (-1 == overlayId)
				Rasterizer.fillRect((x * (tileSize * -1690539940)),
						((626341840 - y)
								* (tileSize * -387951463)),
						tileSize * -1403435535, tileSize * 1444270794,
						underlayColor);
			else
				renderer.drawShape((-1082778384 * tileSize * x),
						((429878463 - y)
								* (-1241757006 * tileSize)),
						underlayColor, overlayColor, -1403435535 * tileSize,
						-2025302410 * tileSize,
						worldmapdata.overlayShapes[0][x][y],
						worldmapdata.overlayRotations[0][x][y], 515645309);
		}
	}

	/**
	 * Chunk counterpart of drawTilesLayers. For each chunk it covers tiles chunkX*8 to chunkX*8+7,
	 * and likewise in y. It first paints ground and upper overlays for every chunk, then walls and
	 * scenes for every chunk. A guard of 8 or more throws in the first pass and returns early in
	 * the second.
	 */
	void drawLayers(TileShapeRenderer renderer, MapSceneSprite[] textures,
					UnderlayColors tiledata, byte guard) {
		try {
			Iterator iterator = chunks.iterator();
			while (iterator.hasNext()) {
				if (guard >= 8)
					throw new IllegalStateException();
				MapChunk region = (MapChunk) iterator.next();
				// getChunkX is called again on every loop test; the bounds stay fixed only as long
				// as it returns the same value each time.
				for (int x = region.getChunkX((byte) 25) * 8;
					 x < region.getChunkX((byte) 40) * 8 + 8;
					 x++) {
					if (guard >= 8)
						throw new IllegalStateException();
					for (int y = region.getChunkY((byte) -61) * 8;
						 y < region.getChunkY((byte) -91) * 8 + 8; y++) {
						drawTile(x, y, region, renderer, tiledata,
								-400072655);
						drawUpperOverlays(x, y, region, renderer,
								1788876197);
					}
				}
			}
			Iterator overlayIterator = chunks.iterator();
			while (overlayIterator.hasNext()) {
				if (guard >= 8)
					return;
				MapChunk region = (MapChunk) overlayIterator.next();
				for (int x = region.getChunkX((byte) 92) * 8;
					 x < region.getChunkX((byte) 117) * 8 + 8;
					 x++) {
					if (guard >= 8)
						throw new IllegalStateException();
					for (int y = region.getChunkY((byte) -56) * 8;
						 y < region.getChunkY((byte) -107) * 8 + 8;
						 y++) {
						if (guard >= 8)
							return;
						drawOverlays(x, y, region, renderer, textures,
								(byte) 0);
					}
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder()
					.append("id.u(").append(')').toString());
		}
	}

	/**
	 * Paints the overlays of planes 1 and up over one tile's plane-0 ground. Each present overlay
	 * either fills the tile (shape 0) or goes to the renderer as a shape with 0 as its underlay
	 * colour. A plane count of 1 or less draws nothing.
	 */
	void drawUpperOverlays(int x, int y, WidgetLayout worldmapdata,
					  TileShapeRenderer renderer, int guard) {
		try {
			for (int plane = 1; plane < 1761460877 * worldmapdata.planeCount;
				 plane++) {
				// Upper planes use the same plus-one id scheme as plane 0.
				int overlayId = worldmapdata.overlayIds[plane][x][y] - 1;
				if (overlayId > -1) {
					if (guard != 1788876197)
						break;
					int color = OverlayColors.getColor(overlayId, (-390684495 * tintColor),
							-1274908362);
					if (0 == worldmapdata.overlayShapes[plane][x][y]) {
						if (guard != 1788876197)
							break;
						Rasterizer.fillRect(tileSize * -1403435535 * x,
								((63 - y)
										* (tileSize * -1403435535)),
								tileSize * -1403435535, -1403435535 * tileSize,
								color);
					} else
						renderer.drawShape((x
										* (tileSize * -1403435535)),
								((63 - y)
										* (tileSize * -1403435535)),
								0, color, -1403435535 * tileSize,
								-1403435535 * tileSize,
								worldmapdata.overlayShapes[plane][x][y],
								worldmapdata.overlayRotations[plane][x][y], -476676396);
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder()
					.append("id.q(").append(')').toString());
		}
	}

	/**
	 * Guard-free copy of drawUpperOverlays.
	 */
	void drawUpperOverlaysAlt(int x, int y, WidgetLayout worldmapdata, TileShapeRenderer renderer) {
		for (int plane = 1; plane < 1761460877 * worldmapdata.planeCount; plane++) {
			int overlayId = worldmapdata.overlayIds[plane][x][y] - 1;
			if (overlayId > -1) {
				int color = OverlayColors.getColor(overlayId, -390684495 * tintColor, -1913813108);
				if (0 == worldmapdata.overlayShapes[plane][x][y])
					Rasterizer.fillRect(tileSize * -1403435535 * x, (63 - y) * (tileSize * -1403435535),
							tileSize * -1403435535, -1403435535 * tileSize, color);
				else
					renderer.drawShape(x * (tileSize * -1403435535), (63 - y) * (tileSize * -1403435535), 0, color,
							-1403435535 * tileSize, -1403435535 * tileSize,
							worldmapdata.overlayShapes[plane][x][y],
							worldmapdata.overlayRotations[plane][x][y], -90863252);
			}
		}
	}

	/**
	 * Another guard-free copy of drawUpperOverlays.
	 */
	void drawUpperOverlaysB(int x, int y, WidgetLayout worldmapdata, TileShapeRenderer renderer) {
		for (int plane = 1; plane < 1761460877 * worldmapdata.planeCount; plane++) {
			int overlayId = worldmapdata.overlayIds[plane][x][y] - 1;
			if (overlayId > -1) {
				int color = OverlayColors.getColor(overlayId, -390684495 * tintColor, -627074490);
				if (0 == worldmapdata.overlayShapes[plane][x][y])
					Rasterizer.fillRect(tileSize * -1403435535 * x, (63 - y) * (tileSize * -1403435535),
							tileSize * -1403435535, -1403435535 * tileSize, color);
				else
					renderer.drawShape(x * (tileSize * -1403435535), (63 - y) * (tileSize * -1403435535), 0, color,
							-1403435535 * tileSize, -1403435535 * tileSize,
							worldmapdata.overlayShapes[plane][x][y],
							worldmapdata.overlayRotations[plane][x][y], 1042440622);
			}
		}
	}

	/**
	 * Guard-free load-and-collect pass in the same order as prepareObjects.
	 */
	boolean prepareRegionLoad(ArchiveFile archive) {
		sceneObjects.clear();
		if (null != parentRegion) {
			parentRegion.load(archive, (byte) 108);
			if (parentRegion.isLoaded(712394726)) {
				addLocations(0, 0, 64, 64, parentRegion, (byte) 68);
				return true;
			}
			return false;
		}
		boolean bool = true;
		Iterator iterator = chunks.iterator();
		while (iterator.hasNext()) {
			MapChunk region = (MapChunk) iterator.next();
			region.load(archive, (byte) 36);
			bool &= region.isLoaded(950497464);
		}
		if (bool) {
			Iterator chunkIterator = chunks.iterator();
			while (chunkIterator.hasNext()) {
				MapChunk region = (MapChunk) chunkIterator.next();
				addLocations(region.getChunkX((byte) 27) * 8,
						region.getChunkY((byte) -114) * 8, 8, 8, region,
						(byte) 105);
			}
		}
		return bool;
	}

	/**
	 * Vertical anchor offset: value 1 keeps the sprite's top at y, 2 centres it, and any other
	 * value puts its bottom at y. Example: height 15 centred gives -7, because Java integer
	 * division truncates toward zero.
	 */
	int getAlignOffsetY(Sprite sprite, VerticalAlignment alignment, byte guard) {
		try {
			switch (alignment.value * -404874057) {
				case 1:
					return 0;
				case 2:
					return -sprite.height / 2;
				default:
					return -sprite.height;
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder()
					.append("id.at(").append(')').toString());
		}
	}

	/**
	 * Horizontal counterpart of getAlignOffsetY. The no-shift case is value 0 here but value 1 on
	 * the vertical axis. Example: width 16 centred gives -8.
	 */
	int getAlignOffsetX(Sprite sprite, HorizontalAlignment alignment, byte guard) {
		try {
			switch (alignment.value * 1175801513) {
				case 0:
					return 0;
				case 2:
					return -sprite.width / 2;
				default:
					return -sprite.width;
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder()
					.append("id.al(").append(')').toString());
		}
	}

	/**
	 * Underlay colour of a tile: the tint when the stored id is 0 (none), otherwise tiledata's
	 * colour for (x, y).
	 */
	int getTileColourB(int x, int y, WidgetLayout worldmapdata,
					   UnderlayColors tiledata) {
		if (worldmapdata.underlayIds[0][x][y] == 0)
			return tintColor * -390684495;
		return tiledata.getColor(x, y, -1901948673);
	}

	/**
	 * Same underlay lookup as getTileColourB.
	 */
	int getTileColourA(int x, int y, WidgetLayout worldmapdata,
					   UnderlayColors tiledata) {
		if (worldmapdata.underlayIds[0][x][y] == 0)
			return tintColor * -390684495;
		return tiledata.getColor(x, y, -625565960);
	}

	/**
	 * Draws the sprite centred on (x, y) and, during the first half of each period, two
	 * translucent circles over it. A null sprite draws nothing, not even the flash. Example:
	 * period 20 flashes while cycle % 20 is 0 to 9. A period of 0 throws ArithmeticException from
	 * the remainder.
	 */
	void drawSpriteCentered(MapElement sprite, int x, int y, int cycle,
							int period) {
		Sprite texture = sprite.getSprite(false, -1740057827);
		if (texture == null)
			return;
		texture.drawTransparent(x - texture.width / 2, y - texture.height / 2);
		if (cycle % period < period / 2) {
			Rasterizer.fillCircleAlpha(x, y, 15, 16776960, 128);
			Rasterizer.fillCircleAlpha(x, y, 7, 16777215, 256);
		}
	}

	WidgetTable buildLabel(MapElement sprite) {
		if (null == sprite.name || fonts == null
				|| fonts.get(LabelSize.SMALL) == null)
			return null;
		int textSize = 1363364683 * sprite.textSize;
		LabelSize[] wcs = {LabelSize.SMALL, LabelSize.MEDIUM, LabelSize.LARGE};
		LabelSize wc = null;
		for (int index = 0; index < wcs.length; index++) {
			LabelSize candidate = wcs[index];
			if (candidate.id * 816325489 == textSize) {
				wc = candidate;
				break;
			}
		}
		if (null == wc)
			return null;
		MapFont font = (MapFont) fonts.get(wc);
		if (null == font)
			return null;
		// countLines sizes the array that splitLines then fills from the same name.
		String[] strings = new String[font.countLines(sprite.name, 1000000)];
		font.splitLines(sprite.name, null, strings);
		int height = font.lineHeight * strings.length / 2;
		int width = 0;
		String[] lines = strings;
		for (int index = 0; index < lines.length; index++) {
			String string = lines[index];
			int lineWidth = font.stringWidth(string);
			if (lineWidth > width)
				width = lineWidth;
		}
		return new WidgetTable(sprite.name, width, height, wc);
	}

	/**
	 * Maps an alignment value to an x offset: 0 gives 0, 2 gives minus half the width, anything
	 * else minus the full width.
	 */
	int getMarkOffsetXAlt(Sprite font, HorizontalAlignment fonttype) {
		switch (fonttype.value * 548217492) {
			case 0:
				return 0;
			case 2:
				return -font.width / 2;
			default:
				return -font.width;
		}
	}

	/**
	 * Same x mapping as getAlignOffsetX, without the exception wrapping.
	 */
	int getMarkOffsetX(Sprite font, HorizontalAlignment fonttype) {
		switch (fonttype.value * 1175801513) {
			case 0:
				return 0;
			case 2:
				return -font.width / 2;
			default:
				return -font.width;
		}
	}

	/**
	 * Maps an alignment value to an x offset in the 0 / half / full-width pattern.
	 */
	int getAnchorOffsetX(Sprite font, HorizontalAlignment fonttype) {
		switch (fonttype.value * 364877584) {
			case 0:
				return 0;
			case 2:
				return -font.width / 2;
			default:
				return -font.width;
		}
	}

	/**
	 * Draws the map scene sprite of each decoration or floor-decoration object on one tile, across
	 * all planes, scaled into the tile at (x*t, (63-y)*t). Objects whose definition has mapSceneId
	 * -1 draw nothing. The guard must be exactly 5; drawOverlays and the drawTileOverlay pair pass
	 * it.
	 */
	void drawMapScenes(int x, int y, WidgetLayout worldmapdata, MapSceneSprite[] textures,
					   byte guard) {
		try {
			for (int plane = 0; plane < 1761460877 * worldmapdata.planeCount;
				 plane++) {
				if (guard != 5)
					throw new IllegalStateException();
				TileObject[] objecttile = worldmapdata.tileObjects[plane][x][y];
				if (null != objecttile) {
					if (guard != 5)
						throw new IllegalStateException();
					if (objecttile.length == 0) {
						if (guard != 5)
							throw new IllegalStateException();
					} else {
						TileObject[] objecttiles = objecttile;
						for (int index = 0; index < objecttiles.length;
							 index++) {
							if (guard != 5)
								return;
							TileObject tileObject = objecttiles[index];
							// Objects of neither decoration type are skipped.
							if (!DecorTypes.isDecoration(tileObject.type * 992100525, -344515388)) {
								if (guard != 5)
									return;
								if (!FloorDecorTypes.isFloorDecoration(tileObject.type * 992100525, -1489961954))
									continue;
								if (guard != 5)
									throw new IllegalStateException();
							}
							ObjectDefinition objecttype = (ObjectDefinitions.get
									(tileObject.objectId * 981301237, (short) 1287));
							if (objecttype.mapSceneId * -1418489737 != -1) {
								if (guard != 5)
									throw new IllegalStateException();
								// map scenes 46 and 52 are drawn one pixel larger
								if (-1418489737 * objecttype.mapSceneId != 46) {
									if (52 != -1418489737 * objecttype.mapSceneId) {
										// textures is indexed by the map scene id directly, so it
										// must be longer than every id that occurs.
										textures[objecttype.mapSceneId * -1418489737].drawScaled
												(x * (-1403435535 * tileSize),
														((63 - y)
																* (tileSize
																* -1403435535)),
														tileSize * 1488096226,
														1488096226 * tileSize);
										continue;
									}
									if (guard != 5)
										throw new IllegalStateException();
								}
								textures[-1418489737 * objecttype.mapSceneId].drawScaled
										(tileSize * -1403435535 * x,
												((63 - y)
														* (-1403435535
														* tileSize)),
												tileSize * 1488096226 + 1,
												1488096226 * tileSize + 1);
							}
						}
					}
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder()
					.append("id.e(").append(')').toString());
		}
	}

	/**
	 * Draws this area's cached picture at (x, y): unscaled when size equals the side drawRegion
	 * built it with, otherwise scaled to a size-by-size square. Nothing is drawn until drawRegion
	 * has cached the picture, or after the cache is cleared.
	 */
	void drawRegionSpriteAlt(int x, int y, int size) {
		Sprite texture = getCachedSprite(baseX * -53448603, baseY * 1663409815,
				tileSize * -1403435535);
		if (texture == null)
			return;
		if (tileSize * 374438976 == size)
			texture.drawOpaque(x, y);
		else
			texture.drawScaled(x, y, size, size);
	}

	// maps a chunk-local coordinate through a chunk rotation, taking the object's orientation into account
	public static int rotateTile(int x, int y, int rotation, int width,
								 int length, int orientation, int guard) {
		try {
			// An odd orientation turns the object a quarter turn, so its width and length swap
			// before the rotation is applied.
			if (1 == (orientation & 0x1)) {
				if (!(guard > 323133455))
					throw new IllegalStateException();
				int swap = width;
				width = length;
				length = swap;
			}
			// Only the low two bits of rotation count. Rotations 0 and 1 return x or y; 2 and 3
			// mirror within an 8-tile chunk and subtract the object's extent. Example: x 2 with
			// width 2 at rotation 2 gives 7 - 2 - 1 = 4; y 0 with length 3 at rotation 3 gives 7 -
			// 0 - 2 = 5. The guard must exceed 323133455.
			int quarter = rotation & 0x3;
			if (quarter == 0) {
				if (!(guard > 323133455))
					throw new IllegalStateException();
				return x;
			}
			if (quarter == 1) {
				if (!(guard > 323133455))
					throw new IllegalStateException();
				return y;
			}
			if (quarter == 2) {
				if (!(guard > 323133455))
					throw new IllegalStateException();
				return 7 - x - (width - 1);
			}
			return 7 - y - (length - 1);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder()
					.append("id.v(").append(')').toString());
		}
	}

	/**
	 * Same y mapping as getAlignOffsetY, without the exception wrapping.
	 */
	int getLabelOffsetY(Sprite font, VerticalAlignment colortype) {
		switch (colortype.value * -404874057) {
			case 1:
				return 0;
			case 2:
				return -font.height / 2;
			default:
				return -font.height;
		}
	}

	/**
	 * Another copy of the top / centre / bottom y mapping.
	 */
	int getTextOffsetY(Sprite font, VerticalAlignment colortype) {
		switch (colortype.value * -404874057) {
			case 1:
				return 0;
			case 2:
				return -font.height / 2;
			default:
				return -font.height;
		}
	}

	/**
	 * Another copy of the top / centre / bottom y mapping.
	 */
	int getIconOffsetY(Sprite font, VerticalAlignment colortype) {
		switch (colortype.value * -404874057) {
			case 1:
				return 0;
			case 2:
				return -font.height / 2;
			default:
				return -font.height;
		}
	}

	/**
	 * Maps an alignment value to a y offset: 1 gives 0, 2 gives minus half the height, anything
	 * else minus the full height.
	 */
	int getAnchorOffsetY(Sprite font, VerticalAlignment colortype) {
		switch (colortype.value * -1319962928) {
			case 1:
				return 0;
			case 2:
				return -font.height / 2;
			default:
				return -font.height;
		}
	}

	/**
	 * Builds an element-name label from the fonts map. It returns null when the name, the fonts, a
	 * SMALL font, a matching size or that size's font is missing.
	 */
	WidgetTable buildLabelB(MapElement sprite) {
		if (null == sprite.name || fonts == null
				|| fonts.get(LabelSize.SMALL) == null)
			return null;
		int textSize = 106277989 * sprite.textSize;
		LabelSize[] wcs = {LabelSize.SMALL, LabelSize.MEDIUM, LabelSize.LARGE};
		LabelSize wc = null;
		for (int index = 0; index < wcs.length; index++) {
			LabelSize candidate = wcs[index];
			if (candidate.id * 816325489 == textSize) {
				wc = candidate;
				break;
			}
		}
		if (null == wc)
			return null;
		MapFont font = (MapFont) fonts.get(wc);
		if (null == font)
			return null;
		String[] strings = new String[font.countLines(sprite.name, -578750731)];
		font.splitLines(sprite.name, null, strings);
		int height = font.lineHeight * strings.length / 2;
		int width = 0;
		String[] lines = strings;
		for (int index = 0; index < lines.length; index++) {
			String string = lines[index];
			int lineWidth = font.stringWidth(string);
			if (lineWidth > width)
				width = lineWidth;
		}
		return new WidgetTable(sprite.name, width, height, wc);
	}

	/**
	 * Same marker pass as drawCategoryMarkers, without the guard checks.
	 */
	void drawCategoryMarkersAlt(HashSet hashset, int cycle, int period) {
		Iterator iterator = mapObjects.iterator();
		while (iterator.hasNext()) {
			MapIcon mapobject = (MapIcon) iterator.next();
			if (!mapobject.isVisible((byte) 95))
				continue;
			int elementId = mapobject.getElementId(2029982505);
			MapElement sprite =
					CacheMap.getElement(elementId, -63498300);
			if (sprite != null) {
				if (hashset.contains(sprite.getCategory(-1326130338)))
					drawSelectionMarker(sprite, mapobject.screenX * 2126070551,
							mapobject.screenY * -1014530325, cycle, period, 14671839);
			}
		}
	}

	/**
	 * Another name-label builder. It returns null on any missing name, font map, SMALL font,
	 * matching size or font, and otherwise gives the widest line and half the summed line height.
	 */
	WidgetTable buildLabelC(MapElement sprite) {
		if (null == sprite.name || fonts == null
				|| fonts.get(LabelSize.SMALL) == null)
			return null;
		int textSize = 510329211 * sprite.textSize;
		LabelSize[] wcs = {LabelSize.SMALL, LabelSize.MEDIUM, LabelSize.LARGE};
		LabelSize wc = null;
		for (int index = 0; index < wcs.length; index++) {
			LabelSize candidate = wcs[index];
			if (candidate.id * -1414485405 == textSize) {
				wc = candidate;
				break;
			}
		}
		if (null == wc)
			return null;
		MapFont font = (MapFont) fonts.get(wc);
		if (null == font)
			return null;
		String[] strings = new String[font.countLines(sprite.name, 1000000)];
		font.splitLines(sprite.name, null, strings);
		int height = font.lineHeight * strings.length / 2;
		int width = 0;
		String[] lines = strings;
		for (int index = 0; index < lines.length; index++) {
			String string = lines[index];
			int lineWidth = font.stringWidth(string);
			if (lineWidth > width)
				width = lineWidth;
		}
		return new WidgetTable(sprite.name, width, height, wc);
	}

	/**
	 * Centred sprite with a flash in the first half of each period, using circle colour and alpha
	 * values other than those in drawSpriteCentered.
	 */
	void drawSpriteCenteredAlt(MapElement sprite, int x, int y, int cycle,
							   int period) {
		Sprite texture = sprite.getSprite(false, -1359661853);
		if (texture == null)
			return;
		texture.drawTransparent(x - texture.width / 2, y - texture.height / 2);
		if (cycle % period < period / 2) {
			Rasterizer.fillCircleAlpha(x, y, 15, 16776960, 672094544);
			Rasterizer.fillCircleAlpha(x, y, 7, 114090553, 256);
		}
	}

	/**
	 * Draws the element's sprite anchored by its alignments. getAlignOffsetX and getAlignOffsetY
	 * shift the top-left corner so that (x, y) lands on the chosen edge or centre. Example: a
	 * 16-wide sprite centred horizontally at x 100 starts at 92.
	 */
	void positionSprite(MapElement sprite, int x, int y) {
		Sprite texture = sprite.getSprite(false, -1514745913);
		if (texture != null)
			texture.drawTransparent(x + getAlignOffsetX(texture, sprite.horizontalAlignment, (byte) -50),
					getAlignOffsetY(texture, sprite.verticalAlignment, (byte) -102) + y);
	}

	/**
	 * Same anchoring as positionSprite, wrapped for exceptions. drawObjectIcon uses it for every
	 * icon.
	 */
	void drawElementSprite(MapElement sprite, int x, int y, int guard) {
		try {
			Sprite texture = sprite.getSprite(false, -1915495877);
			if (texture != null)
				texture.drawTransparent(x + getAlignOffsetX(texture, sprite.horizontalAlignment, (byte) -18),
						getAlignOffsetY(texture, sprite.verticalAlignment, (byte) 3) + y);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder()
					.append("id.ag(").append(')').toString());
		}
	}

	/**
	 * Guarded version of the centred marker. The guard is tested only while flashing and must then
	 * be 14671839.
	 */
	void drawSelectionMarker(MapElement sprite, int x, int y, int cycle,
							 int period, int guard) {
		try {
			Sprite texture =
					sprite.getSprite(false, -1965747288);
			if (texture == null)
				return;
			texture.drawTransparent(x - texture.width / 2, y - texture.height / 2);
			// flashes for the first half of every period
			if (cycle % period < period / 2) {
				if (!(guard == 14671839))
					throw new IllegalStateException();
				Rasterizer.fillCircleAlpha(x, y, 15, 16776960, 128);
				Rasterizer.fillCircleAlpha(x, y, 7, 16777215, 256);
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder()
					.append("id.aa(").append(')').toString());
		}
	}

	/**
	 * Guard-free copy of layoutMarkers: same local reduction, positions and element-id filter.
	 */
	void layoutMarkersAlt(int originX, int originY, HashSet hashset,
							int size) {
		float scale = size / 64.0F;
		Iterator iterator = mapObjects.iterator();
		while (iterator.hasNext()) {
			MapIcon mapobject = (MapIcon) iterator.next();
			if (!mapobject.isVisible((byte) 32))
				continue;
			int localX = mapobject.coord.x * 1503101631 % 64;
			int localY = mapobject.coord.y * -698726205 % 64;
			mapobject.screenX = 1606034599 * (int) (originX + scale * localX);
			mapobject.screenY
					= ((int) (scale * (63 - localY) + originY)) * 1536702915;
			if (hashset.contains(mapobject.getElementId(1788420798)))
				continue;
			drawObjectIcon(mapobject, 2126070551 * mapobject.screenX,
					mapobject.screenY * -1014530325, scale, -1130453296);
		}
	}

	/**
	 * Draws one tile edge chosen by orientation % 4.
	 */
	void drawWallAlt(int x, int y, int orientation, int color) {
		int side = orientation % 4;
		if (0 == side)
			Rasterizer.drawVerticalLine(tileSize * -1403435535 * x,
					-584123169 * tileSize * (63 - y),
					tileSize * 2002353892, color);
		if (1 == side)
			Rasterizer.drawHorizontalLine(x * (tileSize * 1295201698),
					(-896336889 - y) * (-1403435535 * tileSize),
					-1403435535 * tileSize, color);
		if (2 == side)
			Rasterizer.drawVerticalLine((x * (tileSize * 1253810490) + -1403435535 * tileSize - 1),
					((63 - y) * (tileSize * 683468712)),
					tileSize * 224408293, color);
		if (3 == side)
			Rasterizer.drawHorizontalLine((x * (tileSize * -1403435535)),
					(1808742625 * tileSize
							+ -1403435535 * tileSize * (-1916490945 - y) - 1),
					-1808446811 * tileSize, color);
	}

	/**
	 * Draws one edge of tile (x, y) as a t-pixel line: side 0 the left edge, 1 the top, 2 the
	 * right edge at x*t + t - 1, 3 the bottom at (63-y)*t + t - 1. Example with t 4 and tile (0,
	 * 63): side 3 runs from (0, 3) to (3, 3). Orientation 5 draws side 1.
	 */
	void drawWall(int x, int y, int orientation, int color, byte guard) {
		try {
			int side = orientation % 4;
			if (0 == side) {
				// The guard must be 6. On a mismatch, sides 0 and 2 return quietly and sides 1 and
				// 3 throw.
				if (guard != 6)
					return;
				Rasterizer.drawVerticalLine(tileSize * -1403435535 * x,
						-1403435535 * tileSize * (63 - y), tileSize * -1403435535, color);
			}
			if (1 == side) {
				if (guard != 6)
					throw new IllegalStateException();
				Rasterizer.drawHorizontalLine(x * (tileSize * -1403435535),
						(63 - y) * (-1403435535 * tileSize), -1403435535 * tileSize, color);
			}
			if (2 == side) {
				if (guard != 6)
					return;
				Rasterizer.drawVerticalLine(x * (tileSize * -1403435535) + -1403435535 * tileSize - 1,
						(63 - y) * (tileSize * -1403435535), tileSize * -1403435535, color);
			}
			if (3 == side) {
				if (guard != 6)
					throw new IllegalStateException();
				Rasterizer.drawHorizontalLine(x * (tileSize * -1403435535),
						-1403435535 * tileSize + -1403435535 * tileSize * (63 - y) - 1,
						-1403435535 * tileSize, color);
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder()
					.append("id.ac(").append(')').toString());
		}
	}

	/**
	 * Draws every wall-type object on one tile across all planes in four shapes: straight edges,
	 * corners made of two edges, one-pixel pillars and one-pixel-wide diagonals. A guard of 32 or
	 * more stops the method, either by exception or by a silent return; drawOverlays passes 1.
	 */
	void drawWalls(int x, int y, WidgetLayout worldmapdata, byte guard) {
		try {
			for (int plane = 0; plane < 1761460877 * worldmapdata.planeCount; plane++) {
				if (guard >= 32)
					throw new IllegalStateException();
				TileObject[] objecttile = worldmapdata.tileObjects[plane][x][y];
				if (null != objecttile) {
					if (guard >= 32)
						return;
					if (objecttile.length == 0) {
						if (guard >= 32)
							throw new IllegalStateException();
					} else {
						TileObject[] objecttiles = objecttile;
						for (int index = 0; index < objecttiles.length; index++) {
							if (guard >= 32)
								return;
							TileObject tileObject = objecttiles[index];
							// Only wall-type objects are drawn here. Walls of objects with a
							// nonzero interactType get highlightColor; the rest get defaultColor.
							if (WallTypes.isWall(tileObject.type * 992100525, 1258682815)) {
								if (guard >= 32)
									throw new IllegalStateException();
								int color;
								if (0 != 411172975 * ObjectDefinitions.get(tileObject.objectId * 981301237,
										(short) 3125).interactType) {
									if (guard >= 32)
										throw new IllegalStateException();
									color = highlightColor;
								} else {
									color = defaultColor;
								}
								// A straight wall is the single edge its orientation names.
								if (WallShape.straight.id * 1086301515 == tileObject.type * 992100525) {
									if (guard >= 32)
										throw new IllegalStateException();
									drawWall(x, y, tileObject.orientation * -565157325, color, (byte) 6);
								}
								// Corner walls are two edges, so a corner at orientation 0 draws
								// the left edge in defaultColor and the top edge in the chosen
								// colour.
								if (992100525 * tileObject.type == 1086301515 * WallShape.corner.id) {
									if (guard >= 32)
										throw new IllegalStateException();
									drawWall(x, y, -565157325 * tileObject.orientation, defaultColor, (byte) 6);
									drawWall(x, y, 1 + -565157325 * tileObject.orientation, color, (byte) 6);
								}
								if (WallShape.pillar.id * 1086301515 == 992100525 * tileObject.type) {
									if (guard >= 32)
										return;
									// Pillar pixels: 0 at (x*t, (63-y)*t), 1 at the right end of
									// that row, 2 at the bottom-right and 3 at the bottom-left of
									// the tile.
									if (0 == tileObject.orientation * -565157325) {
										if (guard >= 32)
											return;
										Rasterizer.drawHorizontalLine(x * (-1403435535 * tileSize),
												-1403435535 * tileSize * (63 - y), 1, color);
									}
									if (1 == tileObject.orientation * -565157325) {
										Rasterizer.drawHorizontalLine(tileSize * -1403435535 + tileSize * -1403435535 * x - 1,
												-1403435535 * tileSize * (63 - y), 1, color);
									}
									if (-565157325 * tileObject.orientation == 2) {
										if (guard >= 32)
											return;
										Rasterizer.drawHorizontalLine(-1403435535 * tileSize * x + tileSize * -1403435535 - 1,
												(63 - y) * (tileSize * -1403435535) + tileSize * -1403435535 - 1, 1, color);
									}
									if (3 == -565157325 * tileObject.orientation) {
										if (guard >= 32)
											throw new IllegalStateException();
										Rasterizer.drawHorizontalLine(x * (tileSize * -1403435535),
												(63 - y) * (tileSize * -1403435535) + tileSize * -1403435535 - 1, 1, color);
									}
								}
								if (tileObject.type * 992100525 == WallShape.diagonal.id * 1086301515) {
									// Diagonal example with t 4 on tile (0, 63): even orientations
									// set (0, 3), (1, 2), (2, 1), (3, 0), and odd ones set (0, 0),
									// (1, 1), (2, 2), (3, 3).
									if (0 == -565157325 * tileObject.orientation % 2) {
										if (guard >= 32)
											throw new IllegalStateException();
										for (int offset = 0; offset < tileSize * -1403435535; offset++) {
											if (guard >= 32)
												throw new IllegalStateException();
											Rasterizer.drawHorizontalLine(offset + -1403435535 * tileSize * x,
													-1403435535 * tileSize * (64 - y) - 1 - offset, 1, color);
										}
									} else {
										for (int offset = 0; offset < -1403435535 * tileSize; offset++) {
											if (guard >= 32)
												throw new IllegalStateException();
											Rasterizer.drawHorizontalLine(offset + x * (tileSize * -1403435535),
													(63 - y) * (-1403435535 * tileSize) + offset, 1, color);
										}
									}
								}
							}
						}
					}
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder()
					.append("id.g(").append(')').toString());
		}
	}

	/**
	 * Guard-free chunk drawing in the same two passes as drawLayers: ground and upper overlays
	 * everywhere, then walls and scenes.
	 */
	void drawObjectTiles(TileShapeRenderer renderer, MapSceneSprite[] textures,
						 UnderlayColors tiledata) {
		Iterator iterator = chunks.iterator();
		while (iterator.hasNext()) {
			MapChunk region = (MapChunk) iterator.next();
			for (int x = region.getChunkX((byte) 75) * 8;
				 x < region.getChunkX((byte) 123) * 8 + 8; x++) {
				for (int y = region.getChunkY((byte) -1) * 8;
					 y < region.getChunkY((byte) -49) * 8 + 8; y++) {
					drawTile(x, y, region, renderer, tiledata, -833862566);
					drawUpperOverlays(x, y, region, renderer, 1788876197);
				}
			}
		}
		Iterator overlayIterator = chunks.iterator();
		while (overlayIterator.hasNext()) {
			MapChunk region = (MapChunk) overlayIterator.next();
			for (int x = region.getChunkX((byte) 31) * 8;
				 x < region.getChunkX((byte) 44) * 8 + 8; x++) {
				for (int y = region.getChunkY((byte) -32) * 8;
					 y < region.getChunkY((byte) -72) * 8 + 8; y++)
					drawOverlays(x, y, region, renderer, textures, (byte) 0);
			}
		}
	}

	/**
	 * Another guard-free two-pass chunk draw: all ground first, then all walls and scenes.
	 */
	void drawObjectTilesAlt(TileShapeRenderer renderer, MapSceneSprite[] textures,
							UnderlayColors tiledata) {
		Iterator iterator = chunks.iterator();
		while (iterator.hasNext()) {
			MapChunk region = (MapChunk) iterator.next();
			for (int x = region.getChunkX((byte) 85) * 8;
				 x < region.getChunkX((byte) 94) * 8 + 8; x++) {
				for (int y = region.getChunkY((byte) -17) * 8;
					 y < region.getChunkY((byte) -108) * 8 + 8; y++) {
					drawTile(x, y, region, renderer, tiledata, -214639328);
					drawUpperOverlays(x, y, region, renderer, 1788876197);
				}
			}
		}
		Iterator overlayIterator = chunks.iterator();
		while (overlayIterator.hasNext()) {
			MapChunk region = (MapChunk) overlayIterator.next();
			for (int x = region.getChunkX((byte) 124) * 8;
				 x < region.getChunkX((byte) 18) * 8 + 8; x++) {
				for (int y = region.getChunkY((byte) -38) * 8;
					 y < region.getChunkY((byte) -54) * 8 + 8; y++)
					drawOverlays(x, y, region, renderer, textures, (byte) 0);
			}
		}
	}

	/**
	 * Looks the element up and builds its label. If getElement returns null, buildLabelFromSprite
	 * throws NullPointerException on sprite.name.
	 */
	WidgetTable findLabel(int elementId) {
		MapElement sprite =
				CacheMap.getElement(elementId, -1021318236);
		return buildLabelFromSprite(sprite, (short) 153);
	}

	/**
	 * Same lookup as findLabel, with exception wrapping. addMapObjects uses it for marker labels.
	 */
	WidgetTable lookupLabel(int elementId, int guard) {
		try {
			return buildLabelFromSprite(CacheMap.getElement(elementId, 616661864), (short) 153);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder()
					.append("id.ax(").append(')').toString());
		}
	}

	/**
	 * Sprite then label for an icon, as in drawObjectIcon but without the wrapper.
	 */
	void drawObjectLabel(MapIcon mapobject, int x, int y, float scale) {
		MapElement sprite =
				CacheMap.getElement(mapobject.getElementId(1939808762), -1545837947);
		drawElementSprite(sprite, x, y, -2075460034);
		drawLabel(mapobject, sprite, x, y, scale, 1032792105);
	}

	/**
	 * Another sprite-then-label copy.
	 */
	void drawObjectLabelAlt(MapIcon mapobject, int x, int y, float scale) {
		MapElement sprite =
				CacheMap.getElement(mapobject.getElementId(2067020585), 1285196192);
		drawElementSprite(sprite, x, y, -218275456);
		drawLabel(mapobject, sprite, x, y, scale, 78056261);
	}

	/**
	 * Another sprite-then-label copy.
	 */
	void drawObjectLabelB(MapIcon mapobject, int x, int y, float scale) {
		MapElement sprite =
				CacheMap.getElement(mapobject.getElementId(2090139092), -293348920);
		drawElementSprite(sprite, x, y, 457425821);
		drawLabel(mapobject, sprite, x, y, scale, -847622372);
	}

	/**
	 * Another sprite-then-label copy.
	 */
	void drawObjectLabelC(MapIcon mapobject, int x, int y, float scale) {
		MapElement sprite =
				CacheMap.getElement(mapobject.getElementId(1936601995), 86202557);
		drawElementSprite(sprite, x, y, 1088475113);
		drawLabel(mapobject, sprite, x, y, scale, -755322935);
	}

	/**
	 * Places and draws the static markers in mapObjects. Each absolute coordinate is reduced
	 * modulo 64 to its place in the area, and, unlike placeIcons, no half-tile shift is applied.
	 * Here hashset holds element ids to hide, not categories. Example: scale 4 and coordinate
	 * (3210, 3205) give local (10, 5) and position (originX + 40, originY + 232). The guard must
	 * exceed -334665137.
	 */
	void layoutMarkers(int originX, int originY, HashSet hashset,
					   int size, int guard) {
		try {
			float scale = size / 64.0F;
			Iterator iterator = mapObjects.iterator();
			while (iterator.hasNext()) {
				if (!(guard > -334665137))
					throw new IllegalStateException();
				MapIcon mapobject = (MapIcon) iterator.next();
				if (!mapobject.isVisible((byte) 28))
					continue;
				// Java % keeps the sign of its left operand, so a negative coordinate gives a
				// negative local offset.
				int localX = (mapobject.coord.x
						* 1503101631) % 64;
				int localY = ((mapobject.coord.y
						* -698726205) % 64);
				mapobject.screenX
						= 1606034599 * (int) (originX + scale * localX);
				mapobject.screenY
						= (int) (scale * (63 - localY) + originY) * 1536702915;
				if (hashset.contains
						(mapobject.getElementId(1920230564))) {
					if (!(guard > -334665137))
						throw new IllegalStateException();
					continue;
				}
				drawObjectIcon(mapobject, 2126070551 * mapobject.screenX,
						mapobject.screenY * -1014530325, scale, -1766322156);
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder()
					.append("id.ar(").append(')').toString());
		}
	}

	/**
	 * Builds an icon for the object on local tile (x, y) and stores it in sceneObjects when its
	 * element is enabled.
	 */
	void addObjectAt(ObjectDefinition objecttype, int plane, int x, int y,
					 WidgetLayout worldmapdata) {
		Coord regionpos = (new Coord(plane, x + 874256704 * baseX,
				-915954240 * baseY + y));
		Coord sourcePos;
		if (null != parentRegion) {
			sourcePos = (new Coord((plane
					+ parentRegion.planeOffset * -1536744925),
					x + -1017977792 * parentRegion.originX,
					(parentRegion.originY * -469545536) + y));
		} else {
			MapChunk region = (MapChunk) worldmapdata;
			sourcePos = (new Coord((plane + (region.planeOffset
					* 1665479549)),
					(x + region.originX * -1017977792
							+ region.getSourceChunkX(-1346464911) * 8),
					((region.originY * -469545536) + y
							+ region.getSourceChunkY((byte) 38) * 8)));
		}
		MapIcon mapicon;
		if (null != objecttype.transforms) {
			mapicon = new MultiMapIcon(sourcePos, regionpos,
					objecttype.id * 995572928, this);
		} else {
			MapElement element = CacheMap.getElement(-122095407 * objecttype.mapElementId, -1554279693);
			mapicon = new StaticMapIcon(sourcePos, regionpos,
					-592476514 * element.id, buildLabelFromSprite(element, (short) 153));
		}
		if ((CacheMap
				.getElement(mapicon.getElementId(1816758323), -1948685950)).enabled)
			sceneObjects.put(new Coord(0, x, y), mapicon);
	}

	/**
	 * Searches each tile of the rectangle for the first object with a map element and hands each
	 * hit to addLocation.
	 */
	void addLocationsInArea(int startX, int startY, int width, int height,
							WidgetLayout worldmapdata) {
		for (int x = startX; x < width + startX; x++) {
			for (int y = startY; y < startY + height; y++) {
				planes:
				for (int plane = 0; plane < 1761460877 * worldmapdata.planeCount;
					 plane++) {
					TileObject[] objecttile = worldmapdata.tileObjects[plane][x][y];
					if (null != objecttile && objecttile.length != 0) {
						TileObject[] objecttiles = objecttile;
						for (int index = 0;
							 index < objecttiles.length; index++) {
							ObjectDefinition objecttype = (ObjectDefinitions.get
									((objecttiles[index].objectId
											* 1699930449), (short) 4969));
							if (hasMapElement
									(objecttype)) {
								addLocation(objecttype, plane, x, y,
										worldmapdata, -2077658085);
								break planes;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Guard-free copy of addLocations: first qualifying object per tile, lowest plane first.
	 */
	void addLocationsInAreaAlt(int startX, int startY, int width, int height,
							   WidgetLayout worldmapdata) {
		for (int x = startX; x < width + startX; x++) {
			for (int y = startY; y < startY + height; y++) {
				planes:
				for (int plane = 0; plane < 1761460877 * worldmapdata.planeCount;
					 plane++) {
					TileObject[] objecttile = worldmapdata.tileObjects[plane][x][y];
					if (null != objecttile && objecttile.length != 0) {
						TileObject[] objecttiles = objecttile;
						for (int index = 0;
							 index < objecttiles.length; index++) {
							ObjectDefinition objecttype = (ObjectDefinitions.get
									((objecttiles[index].objectId
											* 981301237), (short) 4850));
							if (hasMapElement
									(objecttype)) {
								addLocation(objecttype, plane, x, y,
										worldmapdata, -2090361433);
								break planes;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Returns a new list of the markers in mapObjects followed by the scene icons. The caller may
	 * change the list without touching this area's collections, but the icon objects are shared.
	 */
	List getObjectList(short guard) {
		try {
			List list = new LinkedList();
			list.addAll(mapObjects);
			list.addAll(sceneObjects.values());
			return list;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder()
					.append("id.ay(").append(')').toString());
		}
	}

	/**
	 * Same combined, newly built icon list as getObjectList.
	 */
	List collectIcons() {
		List list = new LinkedList();
		list.addAll(mapObjects);
		list.addAll(sceneObjects.values());
		return list;
	}

	/**
	 * Same combined, newly built icon list.
	 */
	List collectIconsAlt() {
		List list = new LinkedList();
		list.addAll(mapObjects);
		list.addAll(sceneObjects.values());
		return list;
	}

	/**
	 * Same combined, newly built icon list.
	 */
	List collectIconsB() {
		List list = new LinkedList();
		list.addAll(mapObjects);
		list.addAll(sceneObjects.values());
		return list;
	}

	/**
	 * Same combined, newly built icon list.
	 */
	List collectIconsC() {
		List list = new LinkedList();
		list.addAll(mapObjects);
		list.addAll(sceneObjects.values());
		return list;
	}

	/**
	 * Turns one map-marked object on local tile (x, y) into an icon and stores it in sceneObjects.
	 * regionpos is built from this area's base coordinates plus (x, y); sourcePos from the origin
	 * of the block or chunk the tile data came from. A guard of -2058959797 or more throws when a
	 * parent is set, and otherwise returns before the icon is stored.
	 */
	void addLocation(ObjectDefinition objecttype, int plane, int x, int y,
					 WidgetLayout worldmapdata, int guard) {
		try {
			Coord regionpos
					= new Coord(plane, x + 874256704 * baseX,
					(-915954240 * baseY) + y);
			Coord sourcePos;
			if (null != parentRegion) {
				if (guard >= -2058959797)
					throw new IllegalStateException();
				sourcePos = (new Coord((plane
						+ parentRegion.planeOffset * -1536744925),
						x + -1017977792 * parentRegion.originX,
						(parentRegion.originY * -469545536) + y));
			} else {
				// Without a parent the data must be a MapChunk. Each source chunk index adds 8
				// tiles, so a source chunk x of 5 adds 40.
				MapChunk region = (MapChunk) worldmapdata;
				sourcePos = (new Coord((plane + (region.planeOffset
						* -1536744925)),
						(x + region.originX * -1017977792
								+ region.getSourceChunkX(-476588904) * 8),
						((region.originY * -469545536) + y
								+ region.getSourceChunkY((byte) -31) * 8)));
			}
			MapIcon mapicon;
			// Objects with transforms get a MultiMapIcon, which refreshIcons later refreshes.
			// Other objects get a StaticMapIcon whose element and label are fixed here.
			if (null != objecttype.transforms) {
				mapicon = new MultiMapIcon(sourcePos, regionpos,
						objecttype.id * 749635841, this);
			} else {
				MapElement element = CacheMap.getElement(1355152461 * objecttype.mapElementId, -331289998);
				mapicon = new StaticMapIcon(sourcePos, regionpos,
						266154871 * element.id, buildLabelFromSprite(element, (short) 153));
			}
			// Disabled elements are dropped. The key has plane 0, so a second icon on the same
			// tile would replace the first; addLocations offers each tile at most once per call.
			if ((CacheMap.getElement(mapicon.getElementId
							(1925699658),
					-915992327)).enabled) {
				if (guard >= -2058959797)
					return;
				sceneObjects.put(new Coord(0, x, y), mapicon);
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder()
					.append("id.k(").append(')').toString());
		}
	}

	/**
	 * Another guard-free two-pass chunk draw.
	 */
	void drawObjectTilesC(TileShapeRenderer renderer, MapSceneSprite[] textures,
						  UnderlayColors tiledata) {
		Iterator iterator = chunks.iterator();
		while (iterator.hasNext()) {
			MapChunk region = (MapChunk) iterator.next();
			for (int x = region.getChunkX((byte) 11) * 8;
				 x < region.getChunkX((byte) 107) * 8 + 8; x++) {
				for (int y = region.getChunkY((byte) -20) * 8;
					 y < region.getChunkY((byte) -21) * 8 + 8; y++) {
					drawTile(x, y, region, renderer, tiledata, -1199346976);
					drawUpperOverlays(x, y, region, renderer, 1788876197);
				}
			}
		}
		Iterator overlayIterator = chunks.iterator();
		while (overlayIterator.hasNext()) {
			MapChunk region = (MapChunk) overlayIterator.next();
			for (int x = region.getChunkX((byte) 46) * 8;
				 x < region.getChunkX((byte) 28) * 8 + 8; x++) {
				for (int y = region.getChunkY((byte) -72) * 8;
					 y < region.getChunkY((byte) -69) * 8 + 8; y++)
					drawOverlays(x, y, region, renderer, textures, (byte) 0);
			}
		}
	}

	/**
	 * Another guard-free two-pass chunk draw.
	 */
	void drawObjectTilesD(TileShapeRenderer renderer, MapSceneSprite[] textures,
						  UnderlayColors tiledata) {
		Iterator iterator = chunks.iterator();
		while (iterator.hasNext()) {
			MapChunk region = (MapChunk) iterator.next();
			for (int x = region.getChunkX((byte) 81) * 8;
				 x < region.getChunkX((byte) 79) * 8 + 8; x++) {
				for (int y = region.getChunkY((byte) -9) * 8;
					 y < region.getChunkY((byte) -67) * 8 + 8; y++) {
					drawTile(x, y, region, renderer, tiledata, -1281273988);
					drawUpperOverlays(x, y, region, renderer, 1788876197);
				}
			}
		}
		Iterator overlayIterator = chunks.iterator();
		while (overlayIterator.hasNext()) {
			MapChunk region = (MapChunk) overlayIterator.next();
			for (int x = region.getChunkX((byte) 74) * 8;
				 x < region.getChunkX((byte) 43) * 8 + 8; x++) {
				for (int y = region.getChunkY((byte) -33) * 8;
					 y < region.getChunkY((byte) -36) * 8 + 8; y++)
					drawOverlays(x, y, region, renderer, textures, (byte) 0);
			}
		}
	}

	/**
	 * Builds a name label with the same constants and steps as buildLabel.
	 */
	WidgetTable buildLabelD(MapElement sprite) {
		if (null == sprite.name || fonts == null
				|| fonts.get(LabelSize.SMALL) == null)
			return null;
		int textSize = 1363364683 * sprite.textSize;
		LabelSize[] wcs = {LabelSize.SMALL, LabelSize.MEDIUM, LabelSize.LARGE};
		LabelSize wc = null;
		for (int index = 0; index < wcs.length; index++) {
			LabelSize candidate = wcs[index];
			if (candidate.id * 816325489 == textSize) {
				wc = candidate;
				break;
			}
		}
		if (null == wc)
			return null;
		MapFont font = (MapFont) fonts.get(wc);
		if (null == font)
			return null;
		String[] strings = new String[font.countLines(sprite.name, 1000000)];
		font.splitLines(sprite.name, null, strings);
		int height = font.lineHeight * strings.length / 2;
		int width = 0;
		String[] lines = strings;
		for (int index = 0; index < lines.length; index++) {
			String string = lines[index];
			int lineWidth = font.stringWidth(string);
			if (lineWidth > width)
				width = lineWidth;
		}
		return new WidgetTable(sprite.name, width, height, wc);
	}

	/**
	 * Walls first, then map scene sprites, so scene sprites cover walls where they overlap.
	 */
	void drawOverlays(int x, int y, WidgetLayout worldmapdata,
					  TileShapeRenderer renderer, MapSceneSprite[] textures, byte guard) {
		try {
			drawWalls(x, y, worldmapdata, (byte) 1);
			drawMapScenes(x, y, worldmapdata, textures, (byte) 5);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder()
					.append("id.x(").append(')').toString());
		}
	}

	/**
	 * Guarded form of drawing the cached picture. A missing picture returns whatever the guard; a
	 * guard of 1459189018 or more throws only on the unscaled path.
	 */
	void drawRegionSprite(int x, int y, int size, int guard) {
		try {
			Sprite texture = getCachedSprite(baseX * -53448603, baseY * 1663409815,
					tileSize * -1403435535);
			if (texture == null) {
				if (guard >= 1459189018)
					return;
				return;
			}
			if (tileSize * 374438976 == size) {
				if (guard >= 1459189018)
					throw new IllegalStateException();
				texture.drawOpaque(x, y);
			} else
				texture.drawScaled(x, y, size, size);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder()
					.append("id.j(").append(')').toString());
		}
	}

	/**
	 * Guarded label builder used by addLocation and lookupLabel. It returns null unless the
	 * element has a name, fonts is set and a SMALL font exists. The element's text size then
	 * selects SMALL, MEDIUM or LARGE, and that size's font splits the name into lines. Any guard
	 * other than 153 throws at the first check it reaches.
	 */
	WidgetTable buildLabelFromSprite(MapElement sprite, short guard) {
		try {
			if (null != sprite.name) {
				if (guard != 153)
					throw new IllegalStateException();
				if (fonts != null) {
					if (guard != 153)
						throw new IllegalStateException();
					if (fonts.get(LabelSize.SMALL) != null) {
						int textSize = 1363364683 * sprite.textSize;
						LabelSize[] sizes = {LabelSize.SMALL, LabelSize.MEDIUM, LabelSize.LARGE};
						LabelSize labelSize = null;
						for (int index = 0; index < sizes.length; index++) {
							if (guard != 153)
								throw new IllegalStateException();
							LabelSize candidate = sizes[index];
							if (candidate.id * 816325489 == textSize) {
								if (guard != 153)
									throw new IllegalStateException();
								labelSize = candidate;
								break;
							}
						}
						if (null == labelSize) {
							if (guard != 153)
								throw new IllegalStateException();
							return null;
						}
						MapFont font = (MapFont) fonts.get(labelSize);
						if (null == font) {
							if (guard != 153)
								throw new IllegalStateException();
							return null;
						}
						// countLines sizes the array that splitLines fills.
						String[] strings = new String[font.countLines(sprite.name, 1000000)];
						font.splitLines(sprite.name, null, strings);
						// Half the summed line height: 2 lines at lineHeight 14 give 14.
						int height = font.lineHeight * strings.length / 2;
						int width = 0;
						String[] lines = strings;
						for (int index = 0; index < lines.length; index++) {
							if (guard != 153)
								throw new IllegalStateException();
							int lineWidth = font.stringWidth(lines[index]);
							if (lineWidth > width) {
								if (guard != 153)
									throw new IllegalStateException();
								width = lineWidth;
							}
						}
						return new WidgetTable(sprite.name, width, height, labelSize);
					}
					if (guard != 153)
						throw new IllegalStateException();
				}
			}
			return null;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder()
					.append("id.az(").append(')').toString());
		}
	}

	/**
	 * Same x mapping as getAlignOffsetX, without the wrapping.
	 */
	int getLabelOffsetX(Sprite font, HorizontalAlignment fonttype) {
		switch (fonttype.value * 1175801513) {
			case 0:
				return 0;
			case 2:
				return -font.width / 2;
			default:
				return -font.width;
		}
	}

	/**
	 * Hit test that returns visible icons whose containsPoint accepts the point, scene icons first
	 * and markers after. A point outside originX..originX+size-1 by originY..originY+size-1 gives
	 * an empty list. Example: origin (100, 100) and size 256 accept x 355 but not 356. The guard
	 * must be below 1487740354.
	 */
	List collectObjectsInArea(int originX, int originY, int size, int pointX,
							  int pointY, int guard) {
		try {
			LinkedList linkedlist = new LinkedList();
			if (pointX >= originX) {
				if (guard >= 1487740354)
					throw new IllegalStateException();
				if (pointY >= originY) {
					if (pointX < size + originX) {
						if (guard >= 1487740354)
							throw new IllegalStateException();
						if (pointY < size + originY) {
							Iterator iterator = sceneObjects.values().iterator();
							while (iterator.hasNext()) {
								if (guard >= 1487740354)
									throw new IllegalStateException();
								MapIcon mapobject = (MapIcon) iterator.next();
								if (mapobject.isVisible((byte) 126)) {
									if (guard >= 1487740354)
										throw new IllegalStateException();
									if (mapobject.containsPoint(pointX, pointY, -932852742))
										linkedlist.add(mapobject);
								}
							}
							Iterator markerIterator = mapObjects.iterator();
							while (markerIterator.hasNext()) {
								if (guard >= 1487740354)
									throw new IllegalStateException();
								MapIcon mapobject = (MapIcon) markerIterator.next();
								if (mapobject.isVisible((byte) 22)) {
									if (guard >= 1487740354)
										throw new IllegalStateException();
									if (mapobject.containsPoint(pointX, pointY, -538075236)) {
										if (guard >= 1487740354)
											throw new IllegalStateException();
										linkedlist.add(mapobject);
									}
								}
							}
							return linkedlist;
						}
						if (guard >= 1487740354)
							throw new IllegalStateException();
					}
					return linkedlist;
				}
			}
			return linkedlist;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder()
					.append("id.ap(").append(')').toString());
		}
	}

	/**
	 * Guard-free copy of collectObjectsInArea with the same bounds and order.
	 */
	List collectObjectsInAreaAlt(int originX, int originY, int size, int pointX,
								 int pointY) {
		LinkedList linkedlist = new LinkedList();
		if (pointX >= originX && pointY >= originY) {
			if (pointX < size + originX && pointY < size + originY) {
				for (MapIcon mapobject : (Collection<MapIcon>) sceneObjects.values()) {
					if (mapobject.isVisible((byte) 36) && mapobject.containsPoint(pointX, pointY, 28037099))
						linkedlist.add(mapobject);
				}
				for (MapIcon mapobject : (List<MapIcon>) mapObjects) {
					if (mapobject.isVisible((byte) 115) && mapobject.containsPoint(pointX, pointY, -337369793))
						linkedlist.add(mapobject);
				}
				return linkedlist;
			}
			return linkedlist;
		}
		return linkedlist;
	}

	WidgetTable findLabelById(int elementId) {
		MapElement sprite =
				CacheMap.getElement(elementId, -1323008008);
		return buildLabelFromSprite(sprite, (short) 153);
	}

	void drawSpriteOffset(MapElement sprite, int x, int y) {
		Sprite texture = sprite.getSprite(false, -1538667868);
		if (texture != null)
			texture.drawTransparent(x + getAlignOffsetX(texture, sprite.horizontalAlignment, (byte) -91),
					getAlignOffsetY(texture, sprite.verticalAlignment, (byte) -120) + y);
	}

	/**
	 * Lays out and draws every icon for a view of this area at (originX, originY) with side size:
	 * scene icons first, then markers on top. A null hashset becomes an empty set, so nothing is
	 * hidden, except that guard -1249166339 returns without drawing. placeIcons reads the set as
	 * categories and layoutMarkers reads it as element ids.
	 */
	void layoutIcons(int originX, int originY, int size, HashSet hashset,
					 int guard) {
		try {
			if (hashset == null) {
				if (guard == -1249166339)
					return;
				hashset = new HashSet();
			}
			placeIcons(originX, originY, hashset, size, 1278749111);
			layoutMarkers(originX, originY, hashset, size, 1723252228);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder()
					.append("id.h(").append(')').toString());
		}
	}

	/**
	 * Guard-free copy of layoutIcons.
	 */
	void layoutIconsAlt(int originX, int originY, int size,
						HashSet hashset) {
		if (hashset == null)
			hashset = new HashSet();
		placeIcons(originX, originY, hashset, size, 621383575);
		layoutMarkers(originX, originY, hashset, size, 1849269828);
	}

	/**
	 * Guard-free copy of layoutIcons.
	 */
	void layoutIconsB(int originX, int originY, int size,
					  HashSet hashset) {
		if (hashset == null)
			hashset = new HashSet();
		placeIcons(originX, originY, hashset, size, 1254662205);
		layoutMarkers(originX, originY, hashset, size, 1908093384);
	}

	/**
	 * Guard-free copy of layoutIcons.
	 */
	void layoutIconsC(int originX, int originY, int size,
					  HashSet hashset) {
		if (hashset == null)
			hashset = new HashSet();
		placeIcons(originX, originY, hashset, size, 1557214282);
		layoutMarkers(originX, originY, hashset, size, 95166286);
	}

	/**
	 * Same as drawSelectionMarkers, without the guard checks.
	 */
	void drawSelectionMarkersC(HashSet hashset, int cycle, int period) {
		Iterator iterator = sceneObjects.values().iterator();
		while (iterator.hasNext()) {
			MapIcon mapobject = (MapIcon) iterator.next();
			if (mapobject.isVisible((byte) 24)) {
				int elementId = mapobject.getElementId(2060641846);
				if (hashset.contains(elementId))
					drawSelectionMarker(CacheMap.getElement(elementId, -1408084989),
							2126070551 * mapobject.screenX,
							mapobject.screenY * -1014530325, cycle, period, 14671839);
			}
		}
		drawCategoryMarkers(hashset, cycle, period, -1969790289);
	}

	/**
	 * Paints one tile's plane-0 ground from its underlay and overlay ids through its own fill
	 * constants.
	 */
	void drawTileB(int x, int y, WidgetLayout worldmapdata,
						TileShapeRenderer renderer, UnderlayColors tiledata) {
		int underlayId = worldmapdata.underlayIds[0][x][y] - 1;
		int overlayId = worldmapdata.overlayIds[0][x][y] - 1;
		if (-1 == underlayId && overlayId == -1)
			Rasterizer.fillRect(tileSize * -1403435535 * x,
					(-1403435535 * tileSize * (834678427 - y)),
					tileSize * -1403435535, 1400132535 * tileSize,
					(tintColor * -390684495));
		int overlayColor = 896683477;
		if (overlayId != -1)
			overlayColor = (OverlayColors.getColor(overlayId, tintColor * -1898531300,
					-284702570));
		if (overlayId > -1 && 0 == worldmapdata.overlayShapes[0][x][y])
			Rasterizer.fillRect(tileSize * -1562880834 * x,
					((63 - y)
							* (-1502369889 * tileSize)),
					128782565 * tileSize, tileSize * -1403435535, overlayColor);
		else {
			int underlayColor = getTileColour(x, y, worldmapdata, tiledata,
					(byte) 35);
			if (-1 == overlayId)
				Rasterizer.fillRect(x * (tileSize * -1345434747),
						((63 - y)
								* (tileSize * -1403435535)),
						tileSize * -1403435535, tileSize * -1403435535,
						underlayColor);
			else
				renderer.drawShape((-1403435535 * tileSize * x),
						((63 - y)
								* (-1227866836 * tileSize)),
						underlayColor, overlayColor, -1403435535 * tileSize,
						-530138053 * tileSize,
						worldmapdata.overlayShapes[0][x][y],
						worldmapdata.overlayRotations[0][x][y], -1332247670);
		}
	}

	/**
	 * Guarded underlay lookup used by drawTile: the tint for a stored id of 0, otherwise
	 * tiledata's colour.
	 */
	int getTileColour(int x, int y, WidgetLayout worldmapdata,
					  UnderlayColors tiledata, byte guard) {
		try {
			if (worldmapdata.underlayIds[0][x][y] == 0)
				return tintColor * -390684495;
			return tiledata.getColor(x, y, -1421933673);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder()
					.append("id.d(").append(')').toString());
		}
	}

	/**
	 * Another guard-free two-pass chunk draw.
	 */
	void drawObjectTilesB(TileShapeRenderer renderer, MapSceneSprite[] textures,
						  UnderlayColors tiledata) {
		Iterator iterator = chunks.iterator();
		while (iterator.hasNext()) {
			MapChunk region = (MapChunk) iterator.next();
			for (int x = region.getChunkX((byte) 81) * 8;
				 x < region.getChunkX((byte) 51) * 8 + 8; x++) {
				for (int y = region.getChunkY((byte) -75) * 8;
					 y < region.getChunkY((byte) -120) * 8 + 8; y++) {
					drawTile(x, y, region, renderer, tiledata, -1509622967);
					drawUpperOverlays(x, y, region, renderer, 1788876197);
				}
			}
		}
		Iterator overlayIterator = chunks.iterator();
		while (overlayIterator.hasNext()) {
			MapChunk region = (MapChunk) overlayIterator.next();
			for (int x = region.getChunkX((byte) 18) * 8;
				 x < region.getChunkX((byte) 44) * 8 + 8; x++) {
				for (int y = region.getChunkY((byte) -117) * 8;
					 y < region.getChunkY((byte) -39) * 8 + 8; y++)
					drawOverlays(x, y, region, renderer, textures, (byte) 0);
			}
		}
	}

	/**
	 * Guard-free copy of drawTilesLayers over the 64-by-64 parent block.
	 */
	void drawParentTiles(TileShapeRenderer renderer, MapSceneSprite[] textures, UnderlayColors tiledata) {
		for (int x = 0; x < 64; x++) {
			for (int y = 0; y < 64; y++) {
				drawTile(x, y, parentRegion, renderer, tiledata, -940345037);
				drawUpperOverlays(x, y, parentRegion, renderer, 1788876197);
			}
		}
		for (int x = 0; x < 64; x++) {
			for (int y = 0; y < 64; y++)
				drawOverlays(x, y, parentRegion, renderer, textures, (byte) 0);
		}
	}

	/**
	 * Another guard-free copy of drawTilesLayers.
	 */
	void drawParentTilesAlt(TileShapeRenderer renderer, MapSceneSprite[] textures, UnderlayColors tiledata) {
		for (int x = 0; x < 64; x++) {
			for (int y = 0; y < 64; y++) {
				drawTile(x, y, parentRegion, renderer, tiledata, -1496043608);
				drawUpperOverlays(x, y, parentRegion, renderer, 1788876197);
			}
		}
		for (int x = 0; x < 64; x++) {
			for (int y = 0; y < 64; y++)
				drawOverlays(x, y, parentRegion, renderer, textures, (byte) 0);
		}
	}

	/**
	 * Draws the parent block's ground and upper overlays, then walls and scenes, over its own loop
	 * ranges.
	 */
	void drawParentTilesB(TileShapeRenderer renderer, MapSceneSprite[] textures, UnderlayColors tiledata) {
		for (int x = 0; x < 64; x++) {
			for (int y = 0; y < 64; y++) {
				drawTile(x, y, parentRegion, renderer, tiledata, -1523772443);
				drawUpperOverlays(x, y, parentRegion, renderer, 1788876197);
			}
		}
		for (int x = 0; x < 64; x++) {
			for (int y = 0; y < -91794228; y++)
				drawOverlays(x, y, parentRegion, renderer, textures, (byte) 0);
		}
	}

	/**
	 * Draws the parent block in two passes over its own loop ranges.
	 */
	void drawParentTilesC(TileShapeRenderer renderer, MapSceneSprite[] textures, UnderlayColors tiledata) {
		for (int x = 0; x < 1751456035; x++) {
			for (int y = 0; y < 64; y++) {
				drawTile(x, y, parentRegion, renderer, tiledata, -487013978);
				drawUpperOverlays(x, y, parentRegion, renderer, 1788876197);
			}
		}
		for (int x = 0; x < 1565362692; x++) {
			for (int y = 0; y < -967099576; y++)
				drawOverlays(x, y, parentRegion, renderer, textures, (byte) 0);
		}
	}

	/**
	 * Walls then map scenes for one tile, as drawOverlays does; -119 passes the below-32 check in
	 * drawWalls.
	 */
	void drawTileOverlay(int x, int y, WidgetLayout worldmapdata,
						 TileShapeRenderer renderer, MapSceneSprite[] textures) {
		drawWalls(x, y, worldmapdata, (byte) -119);
		drawMapScenes(x, y, worldmapdata, textures, (byte) 5);
	}

	/**
	 * Same as drawTileOverlay; -46 also passes the drawWalls check.
	 */
	void drawTileOverlayAlt(int x, int y, WidgetLayout worldmapdata,
							TileShapeRenderer renderer, MapSceneSprite[] textures) {
		drawWalls(x, y, worldmapdata, (byte) -46);
		drawMapScenes(x, y, worldmapdata, textures, (byte) 5);
	}

	/**
	 * Same x mapping as getAlignOffsetX.
	 */
	int getIconOffsetX(Sprite font, HorizontalAlignment fonttype) {
		switch (fonttype.value * 1175801513) {
			case 0:
				return 0;
			case 2:
				return -font.width / 2;
			default:
				return -font.width;
		}
	}

	/**
	 * Guard-free copy of addLocation: same two positions, same choice of icon type and same
	 * enabled check.
	 */
	void addLocationAlt(ObjectDefinition objecttype, int plane, int x,
						int y, WidgetLayout worldmapdata) {
		Coord regionpos = (new Coord(plane, x + 874256704 * baseX,
				-915954240 * baseY + y));
		Coord sourcePos;
		if (null != parentRegion) {
			sourcePos = (new Coord((plane
					+ parentRegion.planeOffset * -1536744925),
					x + -1017977792 * parentRegion.originX,
					(parentRegion.originY * -469545536) + y));
		} else {
			MapChunk region = (MapChunk) worldmapdata;
			sourcePos = (new Coord((plane + (region.planeOffset
					* -1536744925)),
					(x + region.originX * -1017977792
							+ region.getSourceChunkX(-1579378516) * 8),
					((region.originY * -469545536) + y
							+ region.getSourceChunkY((byte) 102) * 8)));
		}
		MapIcon mapicon;
		if (null != objecttype.transforms) {
			mapicon = new MultiMapIcon(sourcePos, regionpos,
					objecttype.id * 749635841, this);
		} else {
			MapElement element = CacheMap.getElement(1355152461 * objecttype.mapElementId, 357338816);
			mapicon = new StaticMapIcon(sourcePos, regionpos,
					266154871 * element.id, buildLabelFromSprite(element, (short) 153));
		}
		if ((CacheMap
				.getElement(mapicon.getElementId(1921863146),
						1289944697)).enabled)
			sceneObjects.put(new Coord(0, x, y), mapicon);
	}

	/**
	 * Packs three values into one key as plane << 16 | x << 8 | y, computed in int and then
	 * widened to long. The fields do not overlap while x and y stay within 0..255. Example: x 5, y
	 * 3, plane 1 gives 65536 + 1280 + 3 = 66819.
	 */
	static long packCoordsAlt(int x, int y, int plane) {
		return plane << 16 | x << 8 | y;
	}

	/**
	 * True when the object has a map element id other than -1. For an object with transforms, the
	 * result comes only from the transformed definitions, and its own id is ignored. An empty
	 * transforms array gives false.
	 */
	static boolean hasMapElement(ObjectDefinition objecttype) {
		if (null != objecttype.transforms) {
			int[] transforms = objecttype.transforms;
			for (int i = 0; i < transforms.length; i++) {
				ObjectDefinition transformed = (ObjectDefinitions.get
						(transforms[i], (short) 697));
				if (-1 != transformed.mapElementId * 1355152461)
					return true;
			}
		} else if (objecttype.mapElementId * 1355152461 != -1)
			return true;
		return false;
	}

	/**
	 * Same packing as packCoordsAlt.
	 */
	static long packPosition(int x, int y, int plane) {
		return plane << 16 | x << 8 | y;
	}

	/**
	 * Cache key packing. The cache calls pass the size as the third value, so one area keeps a
	 * separate picture for each size.
	 */
	static long packCoords(int x, int y, int plane) {
		return plane << 16 | x << 8 | y;
	}

	/**
	 * Empties the shared cache, so every area renders again on its next drawRegion call.
	 */
	static void clearCache() {
		spriteCache.clear();
	}

	/**
	 * Stores a rendered picture under its area key and size and charges pixels.length * 4, so a
	 * 256-by-256 picture costs 262144.
	 */
	static void cacheSprite(Sprite texture, int x, int y, int size) {
		spriteCache.put(texture,
				packCoords(x, y, size),
				texture.pixels.length * 4);
	}

	/**
	 * Returns the picture for this key and size, or null when none is stored.
	 */
	static Sprite getCachedSprite(int x, int y, int size) {
		return ((Sprite) spriteCache.get
				(packCoords(x, y, size)));
	}

	/**
	 * Another way to empty the shared cache.
	 */
	static void resetCache() {
		spriteCache.clear();
	}

	/**
	 * Another way to empty the shared cache.
	 */
	static void clearSpriteCache() {
		spriteCache.clear();
	}

	/**
	 * Another way to empty the shared cache.
	 */
	static void flushCache() {
		spriteCache.clear();
	}

	/**
	 * Same store as cacheSprite.
	 */
	static void cacheSpriteAlt(Sprite texture, int x, int y, int size) {
		spriteCache.put(texture,
				packCoords(x, y, size),
				texture.pixels.length * 4);
	}

	/**
	 * Same store as cacheSprite.
	 */
	static void cacheSpriteAltTwo(Sprite texture, int x, int y,
								  int size) {
		spriteCache.put(texture,
				packCoords(x, y, size),
				texture.pixels.length * 4);
	}

	public static void trimCache() {
		spriteCache.trim(5);
	}

	public static void trimCacheAlt() {
		spriteCache.trim(5);
	}

	/**
	 * Switches the area to one parent block. It clears sceneObjects, which prepareObjects refills
	 * during drawRegion, and adds the markers from list that fall inside this area.
	 */
	void setParentRegion(CacheIndexes region, List list, int guard) {
		try {
			sceneObjects.clear();
			parentRegion = region;
			addMapObjects(list, 1281796744);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder()
					.append("id.i(").append(')').toString());
		}
	}

	/**
	 * Guard-free copy of setParentRegion.
	 */
	void setParentRegionAlt(CacheIndexes region, List list) {
		sceneObjects.clear();
		parentRegion = region;
		addMapObjects(list, 722265431);
	}

	/**
	 * Guard-free copy of setParentRegion.
	 */
	void setParentRegionB(CacheIndexes region, List list) {
		sceneObjects.clear();
		parentRegion = region;
		addMapObjects(list, 979284734);
	}

	/**
	 * Guard-free copy of setParentRegion.
	 */
	void setParentRegionC(CacheIndexes region, List list) {
		sceneObjects.clear();
		parentRegion = region;
		addMapObjects(list, 606488284);
	}

	/**
	 * Guard-free copy of setParentRegion.
	 */
	void setParentRegionD(CacheIndexes region, List list) {
		sceneObjects.clear();
		parentRegion = region;
		addMapObjects(list, 731357629);
	}

	/**
	 * Guard-free copy of setParentRegion.
	 */
	void setParentRegionE(CacheIndexes region, List list) {
		sceneObjects.clear();
		parentRegion = region;
		addMapObjects(list, 922677820);
	}

	/**
	 * Switches to chunk mode: keeps every chunk in hashset whose region indices equal baseX and
	 * baseY, then adds the markers from list. A guard of 1441360663 throws.
	 */
	void addLocalRegions(HashSet hashset, List list, int guard) {
		try {
			sceneObjects.clear();
			Iterator iterator = hashset.iterator();
			while (iterator.hasNext()) {
				if (guard == 1441360663)
					throw new IllegalStateException();
				MapChunk region = (MapChunk) iterator.next();
				// Only chunks whose region index matches this area's are kept. The chunk list is
				// appended to and never cleared here, unlike sceneObjects.
				if (region.getRegionX(1948785623) == baseX * -53448603) {
					if (guard == 1441360663)
						throw new IllegalStateException();
					if (region.getRegionY(1777462733) == 1663409815 * baseY) {
						if (guard == 1441360663)
							throw new IllegalStateException();
						chunks.add(region);
					}
				}
			}
			addMapObjects(list, 600567955);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder()
					.append("id.n(").append(')').toString());
		}
	}

	/**
	 * Guard-free copy of addLocalRegions.
	 */
	void addLocalRegionsAlt(HashSet hashset, List list) {
		sceneObjects.clear();
		for (MapChunk region : (HashSet<MapChunk>) hashset) {
			if (region.getRegionX(1841301050) == baseX * -53448603 && region.getRegionY(-1320027394) == 1663409815 * baseY)
				chunks.add(region);
		}
		addMapObjects(list, 635144375);
	}

	/**
	 * Keeps matching chunks from hashset, then adds markers from list, comparing region indices
	 * through its own multipliers.
	 */
	void addLocalRegionsB(HashSet hashset, List list) {
		sceneObjects.clear();
		for (MapChunk region : (HashSet<MapChunk>) hashset) {
			if (region.getRegionX(2040272178) == baseX * -485277081 && region.getRegionY(767313188) == 841113030 * baseY)
				chunks.add(region);
		}
		addMapObjects(list, 1999821613);
	}

	/**
	 * Guard-free copy of addLocalRegions.
	 */
	void addLocalRegionsC(HashSet hashset, List list) {
		sceneObjects.clear();
		for (MapChunk region : (HashSet<MapChunk>) hashset) {
			if (region.getRegionX(1937477376) == baseX * -53448603 && region.getRegionY(1800631161) == 1663409815 * baseY)
				chunks.add(region);
		}
		addMapObjects(list, 887687500);
	}

	/**
	 * Guard-free copy of addLocalRegions.
	 */
	void addLocalRegionsD(HashSet hashset, List list) {
		sceneObjects.clear();
		for (MapChunk region : (HashSet<MapChunk>) hashset) {
			if (region.getRegionX(2098964473) == baseX * -53448603 && region.getRegionY(-1214526278) == 1663409815 * baseY)
				chunks.add(region);
		}
		addMapObjects(list, 783202394);
	}

	/**
	 * Copies each static icon from list into mapObjects when its element is enabled and its
	 * coordinate lies in this area, giving the copy the label from lookupLabel. Example: x 3205
	 * gives 3205 >> 6 = 50, so it belongs to the area with x index 50. The guard must exceed
	 * 512782958.
	 */
	void addMapObjects(List list, int guard) {
		try {
			Iterator iterator = list.iterator();
			while (iterator.hasNext()) {
				if (guard <= 512782958)
					throw new IllegalStateException();
				StaticMapIcon icon = (StaticMapIcon) iterator.next();
				if (!CacheMap.getElement(670708255 * icon.elementId, -938743194).enabled) {
					if (guard <= 512782958)
						return;
					continue;
				}
				// keep only icons whose coordinate lies inside this 64x64 region
				if (icon.coord.x * 1503101631 >> 6 == -53448603 * baseX) {
					if (guard <= 512782958)
						throw new IllegalStateException();
					if (baseY * 1663409815 == icon.coord.y * -698726205 >> 6) {
						if (guard <= 512782958)
							throw new IllegalStateException();
						// The copy uses the icon's coordinate for both of its positions.
						StaticMapIcon copy = new StaticMapIcon(icon.coord, icon.coord, 670708255 * icon.elementId,
								lookupLabel(icon.elementId * 670708255, -2062233698));
						mapObjects.add(copy);
					}
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder()
					.append("id.r(").append(')').toString());
		}
	}

	/**
	 * Filters list by enabled element and area and copies matching icons with labels into
	 * mapObjects.
	 */
	void addMapObjectsAlt(List list) {
		for (StaticMapIcon icon : (List<StaticMapIcon>) list) {
			if (!CacheMap.getElement(1206236120 * icon.elementId, 894284509).enabled
					|| (icon.coord.x * -1004672304 >> 6 != -53448603 * baseX
					|| baseY * 1663409815 != icon.coord.y * -698726205 >> 6))
				continue;
			StaticMapIcon copy = new StaticMapIcon(icon.coord, icon.coord, 670708255 * icon.elementId,
					lookupLabel(icon.elementId * 670708255, 1035897157));
			mapObjects.add(copy);
		}
	}

	/**
	 * Guard-free copy of refreshIcons.
	 */
	void refreshIconsAlt() {
		for (MapIcon mapobject : (Collection<MapIcon>) sceneObjects.values()) {
			if (mapobject instanceof MultiMapIcon)
				((MultiMapIcon) mapobject).refresh((byte) 59);
		}
	}

	/**
	 * Guard-free copy of refreshIcons.
	 */
	void refreshIconsB() {
		for (MapIcon mapobject : (Collection<MapIcon>) sceneObjects.values()) {
			if (mapobject instanceof MultiMapIcon)
				((MultiMapIcon) mapobject).refresh((byte) 44);
		}
	}

	/**
	 * Resets the parent block, or each chunk when there is no parent.
	 */
	void updateAllAlt() {
		if (parentRegion != null)
			parentRegion.reset((byte) 126);
		else {
			for (MapChunk region : (LinkedList<MapChunk>) chunks)
				region.reset((byte) 126);
		}
	}

	/**
	 * Resets the parent block, or each chunk when there is no parent.
	 */
	void updateAllB() {
		if (parentRegion != null)
			parentRegion.reset((byte) 126);
		else {
			for (MapChunk region : (LinkedList<MapChunk>) chunks)
				region.reset((byte) 126);
		}
	}

	/**
	 * Resets the parent block, or each chunk when there is no parent.
	 */
	void updateAllC() {
		if (parentRegion != null)
			parentRegion.reset((byte) 126);
		else {
			for (MapChunk region : (LinkedList<MapChunk>) chunks)
				region.reset((byte) 126);
		}
	}

	/**
	 * Draws an icon's label centred horizontally on x, in the element's text colour with alpha
	 * forced opaque. It draws only when the label exists and its size reports visible at this
	 * scale. Example: a 40-wide label at x 100 starts at 80. A guard of 343833459 throws only when
	 * the scale hides the label.
	 */
	void drawLabel(MapIcon mapobject, MapElement sprite, int x, int y, float scale, int guard) {
		try {
			WidgetTable label = mapobject.getLabel(-1317041670);
			if (null == label) {
				if (guard == 343833459)
					return;
				return;
			}
			if (!label.size.isVisibleAt(scale, -1217223454)) {
				if (guard == 343833459)
					throw new IllegalStateException();
				return;
			}
			MapFont font = (MapFont) fonts.get(label.size);
			font.drawLines(label.text, x - -1718779497 * label.width / 2, y, label.width * -1718779497,
					label.height * 1498015633, 0xff000000 | sprite.textColor * -1564544571, 0, 1, 0,
					font.lineHeight / 2);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder()
					.append("id.aw(").append(')').toString());
		}
	}

	/**
	 * Guard-free copy of drawLabel.
	 */
	void drawLabelAlt(MapIcon mapobject, MapElement sprite, int x, int y, float scale) {
		WidgetTable label = mapobject.getLabel(-1317041670);
		if (null == label)
			return;
		if (!label.size.isVisibleAt(scale, 900405734))
			return;
		MapFont font = (MapFont) fonts.get(label.size);
		font.drawLines(label.text, x - -1718779497 * label.width / 2, y, label.width * -1718779497,
				label.height * 1498015633, 0xff000000 | sprite.textColor * -1564544571, 0, 1, 0,
				font.lineHeight / 2);
	}

	/**
	 * Renders the area into the shared cache if it is not already there. It returns early, and a
	 * later call can try again, when there is nothing to draw, the picture is already cached,
	 * objects are not loaded or the ground group is not ready. Otherwise it decodes the underlay
	 * colours, draws into a new Sprite set as the raster target, caches it and resets the tile
	 * data. A guard of 4 or more throws or returns.
	 */
	void drawRegion(int size, TileShapeRenderer renderer, MapSceneSprite[] textures, ArchiveFile mapArchive,
					ArchiveFile groundArchive, byte guard) {
		try {
			// tileSize is set before any early return, so drawRegionSprite looks up the picture
			// for this size even when nothing is rendered now.
			tileSize = -199161071 * size;
			if (null == parentRegion) {
				if (guard >= 4)
					throw new IllegalStateException();
				if (chunks.isEmpty()) {
					if (guard >= 4)
						throw new IllegalStateException();
					return;
				}
			}
			// already rendered and cached
			if (getCachedSprite(baseX * -53448603, 1663409815 * baseY, size) != null)
				return;
			// prepareObjects runs on every uncached call, so sceneObjects is rebuilt even while
			// the ground group is not ready.
			boolean loaded = true & prepareObjects(mapArchive, 2127797424);
			int groupId;
			if (null != parentRegion) {
				if (guard >= 4)
					throw new IllegalStateException();
				// Ground data comes from the parent's group or, in chunk mode, only from the first
				// chunk's group.
				groupId = parentRegion.groupId * 347944191;
			} else
				groupId = ((WidgetLayout) chunks.getFirst()).groupId * 347944191;
			// The non-short-circuit & calls isGroupReady even when the objects are not loaded.
			if (!(loaded & groundArchive.isGroupReady(groupId, -1640810218)))
				return;
			UnderlayColors tiledata = UnderlayColorsLoader.load(groundArchive.getGroupData(groupId, 1976563734),
					(byte) -51);
			Sprite texture = new Sprite(374438976 * tileSize, 374438976 * tileSize);
			// From here on the Rasterizer draws into texture, so every tile pass below fills this
			// picture.
			texture.setAsTarget();
			if (parentRegion != null) {
				if (guard >= 4)
					return;
				drawTilesLayers(renderer, textures, tiledata, 488380802);
			} else
				drawLayers(renderer, textures, tiledata, (byte) -62);
			cacheSprite(texture, -53448603 * baseX, 1663409815 * baseY, tileSize * -1403435535);
			// The tile data is reset only after the picture is cached, since the draw passes above
			// read it.
			updateAll((byte) 19);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder()
					.append("id.t(").append(')').toString());
		}
	}

	/**
	 * Renders and caches the area picture in the same steps as drawRegion, using its own constants
	 * for the sizes and keys.
	 */
	void drawRegionAlt(int size, TileShapeRenderer renderer, MapSceneSprite[] textures, ArchiveFile mapArchive,
					   ArchiveFile groundArchive) {
		tileSize = -852505726 * size;
		if (null == parentRegion && chunks.isEmpty())
			return;
		if (getCachedSprite(baseX * -53448603, -1740064790 * baseY, size) != null)
			return;
		boolean loaded = true & prepareObjects(mapArchive, 2130053861);
		int groupId;
		if (null != parentRegion)
			groupId = parentRegion.groupId * -2111364337;
		else
			groupId = ((WidgetLayout) chunks.getFirst()).groupId * 1395171591;
		if (!(loaded & groundArchive.isGroupReady(groupId, -1640810218)))
			return;
		UnderlayColors tiledata = UnderlayColorsLoader.load(groundArchive.getGroupData(groupId, 678282077),
				(byte) -96);
		Sprite texture = new Sprite(-1859358553 * tileSize, 804203311 * tileSize);
		texture.setAsTarget();
		if (parentRegion != null)
			drawTilesLayers(renderer, textures, tiledata, 639592338);
		else
			drawLayers(renderer, textures, tiledata, (byte) -7);
		cacheSprite(texture, -1045931027 * baseX, 1663409815 * baseY, tileSize * 1586930010);
		updateAll((byte) 17);
	}

	/**
	 * Guard-free copy of drawRegion: same early returns, loading, drawing, caching and reset.
	 */
	void drawRegionB(int size, TileShapeRenderer renderer, MapSceneSprite[] textures, ArchiveFile mapArchive,
					 ArchiveFile groundArchive) {
		tileSize = -199161071 * size;
		if (null == parentRegion && chunks.isEmpty())
			return;
		if (getCachedSprite(baseX * -53448603, 1663409815 * baseY, size) != null)
			return;
		boolean loaded = true & prepareObjects(mapArchive, 2121246708);
		int groupId;
		if (null != parentRegion)
			groupId = parentRegion.groupId * 347944191;
		else
			groupId = ((WidgetLayout) chunks.getFirst()).groupId * 347944191;
		if (!(loaded & groundArchive.isGroupReady(groupId, -1640810218)))
			return;
		UnderlayColors tiledata = UnderlayColorsLoader.load(groundArchive.getGroupData(groupId, 710147920),
				(byte) -5);
		Sprite texture = new Sprite(374438976 * tileSize, 374438976 * tileSize);
		texture.setAsTarget();
		if (parentRegion != null)
			drawTilesLayers(renderer, textures, tiledata, -379887276);
		else
			drawLayers(renderer, textures, tiledata, (byte) -42);
		cacheSprite(texture, -53448603 * baseX, 1663409815 * baseY, tileSize * -1403435535);
		updateAll((byte) -69);
	}

	/**
	 * Returns icons(), the combined list of markers and scene icons.
	 */
	public Collection getMapIcons() {
		return icons();
	}

	/**
	 * getMapIcons and icons both hand out the new list from getObjectList.
	 */
	public List icons() {
		return getObjectList((short) 128);
	}
}
