/*
 * A map icon that always reports itself visible and returns the element id and label given to its
 * constructor.
 */
package unnamed;

/**
 * A map icon whose element and label are fixed when it is made.
 */
public class StaticMapIcon extends MapIcon {
	int elementId;
	final WidgetTable label;

	StaticMapIcon(Coord source, Coord coord, int elementId, WidgetTable label) {
		super(source, coord);
		// The id is kept multiplied by a constant, so read it only through getElementId.
		this.elementId = elementId * -707999265;
		this.label = label;
	}

	boolean isVisible(byte guard) {
		return true;
	}

	int getElementId(int guard) {
		return elementId * 670708255;
	}

	WidgetTable getLabel(int guard) {
		return label;
	}
}
