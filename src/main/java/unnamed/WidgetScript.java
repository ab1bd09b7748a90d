/*
 * Keeps every setting of a component in one int array indexed by the key constants, so reset can
 * zero them all with a single fill. Every setter goes through set, which reports whether the
 * stored value differed. The two-value setters combine their results with a non-short-circuit |,
 * so both values are always written.
 */
package unnamed;

import java.util.Arrays;

/**
 * The component of a type 12 widget: a set of int values that the script operations set, each
 * kept at its key in values (X, Y ... SPEED below; a boolean is 1 or 0). A setter that returns a
 * boolean says whether a value changed, so that the caller redraws the widget only then. It takes
 * the widget's key input too, keeping the last key code, typed character and their modifiers.
 */
public class WidgetScript implements WidgetCharInput {
	// the component the title screen keeps; it goes with the title assets
	static WidgetScript script;
	/**
	 * The keys must stay distinct and below values.length, which is 19; adding a new key means
	 * enlarging the array.
	 */
	static final int X = 0, Y = 1, WIDTH = 2, HEIGHT = 3, SCROLL_SIZE = 4, FLAG_A = 5, FLAG_B = 6,
			FLAG_C = 7, ACTIVE = 8, VISIBLE = 9, RANGE_START = 10, RANGE_END = 11, VALUE = 12,
			MODE = 13, INDEX = 14, SPEED = 15, KEY_CODE = 16, CHARACTER = 17, MODIFIERS = 18;
	final int[] values = new int[19];

	boolean set(int key, int value) {
		// The comparison must happen before the write, or changed would always come out false.
		boolean changed = values[key] != value;
		values[key] = value;
		return changed;
	}

	boolean setPosition(int x, int y, int guard) {
		// Uses | rather than || so that Y is still written when X changed; for example, moving
		// from 0,0 to 5,0 returns true and writes both values.
		return set(X, x) | set(Y, y);
	}

	/**
	 * Puts every value back to 0, as when the component was new.
	 */
	void reset(byte guard) {
		Arrays.fill(values, 0);
	}

	/**
	 * The change results are dropped here, so setArea gives its callers no hint about redrawing.
	 */
	void setArea(int width, int height, byte guard) {
		set(WIDTH, width);
		set(HEIGHT, height);
	}

	void setScrollSize(int size, int guard) {
		set(SCROLL_SIZE, size);
	}

	boolean setFlagA(int flag, byte guard) {
		return set(FLAG_A, flag);
	}

	boolean setFlagB(int flag, int guard) {
		return set(FLAG_B, flag);
	}

	boolean setFlagC(int flag, byte guard) {
		return set(FLAG_C, flag);
	}

	boolean setActive(boolean active, byte guard) {
		// true is stored as 1 and false as 0.
		return set(ACTIVE, active ? 1 : 0);
	}

	void setVisibleFlag(boolean visible, int guard) {
		set(VISIBLE, visible ? 1 : 0);
	}

	boolean setRange(int start, int end, int guard) {
		return set(RANGE_START, start) | set(RANGE_END, end);
	}

	void setValue(int value, int guard) {
		set(VALUE, value);
	}

	void setMode(int mode, int guard) {
		set(MODE, mode);
	}

	void setIndex(int index, byte guard) {
		set(INDEX, index);
	}

	void setSpeed(int speed, int guard) {
		set(SPEED, speed);
	}

	@Override
	public void onKeyCode(int keyCode, int modifiers, int guard) {
		set(KEY_CODE, keyCode);
		set(MODIFIERS, modifiers);
	}

	@Override
	public void onCharTyped(char character, int modifiers, int guard) {
		set(CHARACTER, character);
		set(MODIFIERS, modifiers);
	}
}
