/*
 * One static field, null by default, that other code sets and reads directly.
 */
package unnamed;

/**
 * Holds the title screen's background.
 */
public class TitleScreen {
	static Sprite background;
}
