package unnamed;

/**
 * A widget: what the script operations read and set on it. Its slots 0 to 9, and 10 for the
 * extra one, each keep a string, two byte lists, a position and a size.
 */
public class ScriptState {
	int type;
	int opcode;
	int parentId;
	int index;
	// -1 (735198797 stored): no object linked
	int linkedIndex = 735198797;
	int linkedValue;
	// how many objects each of the widget's slots holds
	int[] objectCounts = new int[0];
	int colour;
	boolean enabled;
	int intValue1;
	int sizeX;
	String textValue;
	MapFont textFont;
	TextContext textContext;
	String fontName;
	String imageName;
	boolean locked;
	final String[] slotStrings = new String[11];
	final byte[][] slotKeys = new byte[11][];
	final byte[][] slotModifiers = new byte[11][];
	final int[] slotX = new int[11];
	final int[] slotY = new int[11];
	final int[] slotSizes = new int[11];
	int scrollX;
	int scrollY;
	int scrollHeight;
	int viewHeight;
	int contentWidth;
	int viewWidth;
	int scrollTop;
	int scrollLeft;
	int lineHeight;
	boolean textShadow;
	int fontId;
	int textAlign;
	int spacing;
	int lineSpacing;
	boolean wrap;
	int modeA;
	int modeB;
	int offsetX;
	int offsetY;
	int offsetW;
	int offsetH;
	int offsetZ;
	int offsetAlpha;
	int layoutId;
	boolean hideOnClick;
	String text;
	int alpha;
	int innerX;
	int innerY;
	int innerW;
	boolean clickable;
	int rotation;
	int scale;
	boolean repeat;
	boolean visible;
	int zoom;
	int fadeStart;
	int fadeEnd;
	ItemDefinition item;
	boolean selected;
	boolean disabled;
	String tooltip;
	int width;
	int height;
	String action;
	int actionId;
	String stringValue;
	int cameraYaw;
	int cameraPitch;
	int cameraMode;
	int cameraAngle;
	int cameraSpeed;
	int cameraFlag;
	boolean needsRedraw;
	WidgetScript script;
	ExecutionState execution;
	WidgetCharInput charInput;

	/**
	 * Whether this is the widget client.activeWidgets holds now.
	 */
	boolean isActive(byte guard) {
		return client.activeWidgets.getCurrent((short) 0) == this;
	}

	void setStringOp(int index, String text, int guard) {
		slotStrings[index] = text;
	}

	/**
	 * The component of a type 12 widget, or null.
	 */
	WidgetScript getScript(int guard) {
		return script;
	}

	ExecutionState getExecution(byte guard) {
		return execution;
	}

	WidgetCharInput getCharInput(int guard) {
		return charInput;
	}

	/**
	 * Sets the text together with the font and the context it is drawn in.
	 */
	void setTextValue(String text, MapFont font, TextContext context) {
		textValue = text;
		textFont = font;
		textContext = context;
	}

	void setBounds(int width, int height, int guard) {
		this.width = width;
		this.height = height;
	}

	void setAction(String action, int actionId, int guard) {
		this.action = action;
		this.actionId = actionId;
	}
}
