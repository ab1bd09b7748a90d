/*
 * One static slot, null until a canvas is assigned.
 */
package unnamed;

import java.awt.Canvas;

/**
 * Holds the canvas the title screen is drawn on.
 */
public class GameCanvas {
	static Canvas canvas;
}
