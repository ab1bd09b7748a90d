/*
 * A static reference with no behaviour; it is null before the title assets load.
 */
package unnamed;

/**
 * Holds the title screen's frame sprite.
 */
public class TitleFrame {
	static Sprite frame;
}
