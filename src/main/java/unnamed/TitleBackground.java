/*
 * One static sprite slot that stays null until loading code fills it.
 */
package unnamed;

/**
 * Holds the title screen's background image.
 */
public class TitleBackground {
	static Sprite image;
}
