/*
 * The constructor runs refresh once, so a new icon already has an element id and a label; refresh
 * reads the variant through ObjectDefinition.transform and asks the area for that element's label.
 */
package unnamed;

/**
 * The map icon of an object with variants: its element is that of the object's current variant,
 * looked up again on each refresh, and it shows only while that variant has one.
 */
public class MultiMapIcon extends MapIcon {
	final int objectId;
	final WorldMapArea area;
	int elementId;
	WidgetTable label;

	MultiMapIcon(Coord source, Coord coord, int objectId, WorldMapArea area) {
		super(source, coord);
		this.objectId = objectId;
		this.area = area;
		refresh((byte) 0);
	}

	void refresh(byte guard) {
		ObjectDefinition variant = ObjectDefinitions.get(objectId, (short) 0).transform();
		// No current variant gives -1, which hides the icon and leaves it with no label.
		elementId = variant == null ? -1 : variant.mapElementId * 1355152461;
		label = elementId == -1 ? null : area.lookupLabel(elementId, 0);
	}

	boolean isVisible(byte guard) {
		return elementId != -1;
	}

	int getElementId(int guard) {
		return elementId;
	}

	WidgetTable getLabel(int guard) {
		return label;
	}
}
