/*
 * Gives every world map icon a position, an element, a label and a hit test; subclasses supply the
 * element and label, and the layout writes screenX and screenY before containsPoint is asked.
 */
package unnamed;

/**
 * An icon on the world map: a map element drawn at coord, with its label below. screenX and
 * screenY are where the area last laid it out.
 */
public abstract class MapIcon {
	int screenX;
	int screenY;
	final Coord coord;

	/**
	 * source is where the icon's object lies in the game's world; coord is where the map shows
	 * it. Only coord is read, so only it is kept.
	 */
	MapIcon(Coord source, Coord coord) {
		this.coord = coord;
	}

	/**
	 * Whether the icon has an element to show.
	 */
	abstract boolean isVisible(byte guard);

	abstract int getElementId(int guard);

	abstract WidgetTable getLabel(int guard);

	/**
	 * Whether the point lies on the icon's sprite or on its label, where drawObjectIcon drew them
	 * for the last layout.
	 */
	boolean containsPoint(int x, int y, int guard) {
		// (left, top) is the icon's anchor; the sprite sits around it by its element's alignments,
		// and the label hangs centred below it.
		int left = screenX * 2126070551;
		int top = screenY * -1014530325;
		MapElement element = CacheMap.getElement(getElementId(0), 0);
		Sprite sprite = element.getSprite(false, 0);
		if (sprite != null) {
			int horizontal = element.horizontalAlignment.value * 1175801513;
			int vertical = element.verticalAlignment.value * -404874057;
			// Value 0 puts the sprite's left edge on the anchor, 2 centres it, and any other value
			// puts its right edge there; e.g. a 16-wide centred sprite at left 100 spans x 92 to
			// 107.
			int spriteX = left - (horizontal == 0 ? 0 : horizontal == 2 ? sprite.width / 2 : sprite.width);
			// Value 1 puts the top edge on the anchor, 2 centres it, and any other value puts the
			// bottom edge there.
			int spriteY = top - (vertical == 1 ? 0 : vertical == 2 ? sprite.height / 2 : sprite.height);
			if (x >= spriteX && x < spriteX + sprite.width && y >= spriteY && y < spriteY + sprite.height)
				return true;
		}
		// A point off the sprite, or on an element with no sprite, is tested against the label's
		// box, centred on left and reaching down from top by the label's height.
		WidgetTable label = getLabel(0);
		if (label == null)
			return false;
		int width = label.width * -1718779497;
		return x >= left - width / 2 && x < left - width / 2 + width && y >= top
				&& y < top + label.height * 1498015633;
	}
}
