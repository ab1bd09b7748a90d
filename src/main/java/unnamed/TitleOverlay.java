/*
 * A static sprite field that holds null until something assigns it.
 */
package unnamed;

/**
 * Holds the sprite drawn over the title screen.
 */
public class TitleOverlay {
	static Sprite overlay;
}
