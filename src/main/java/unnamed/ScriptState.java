/*
 * Holds a widget's decoded layout, text, camera and object counts, together with the values script
 * operations set on it. decode fills fields from records, then, for type 12, creates the component
 * and execution state. The small setters and getters are what the script operations call. The
 * widget keeps nothing else about itself.
 */
package unnamed;

/**
 * A widget: what the script operations read and set on it. Its slots 0 to 9, and 10 for the
 * extra one, each keep a string, two byte lists, a position and a size. WidgetLookup decodes it
 * from its file in the interfaces archive as opcode records ending at 0: 1 type: unsigned byte;
 * 2 opcode (the camera operation, DbRow.updateCameraState): unsigned short; 3 parentId: int;
 * 4 linked object: short index (-1 none), int value; 5 object counts: unsigned byte slot count,
 * then an unsigned short each; 6 content size: unsigned short scrollHeight, contentWidth; 7 view
 * size: unsigned short viewHeight, viewWidth; 8 layoutId: unsigned short; 9 text: string;
 * 10 camera: unsigned short yaw, pitch. Any other opcode reads nothing. Its index is its place in
 * the group. A type 12 widget gets its component, which also takes its key input, and its
 * placement.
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
	/**
	 * The slot arrays run in parallel: index i of each holds slot i, and 11 entries cover slots 0
	 * to 10.
	 */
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

	void decode(ByteBuffer buffer) {
		// Records may repeat, and later ones overwrite. An unknown opcode reads no bytes, so the
		// next byte is taken as the next opcode.
		for (int opcode = buffer.readUnsignedByte(0); opcode != 0; opcode = buffer.readUnsignedByte(0)) {
			if (opcode == 1)
				type = buffer.readUnsignedByte(0) * -638218085;
			else if (opcode == 2)
				this.opcode = buffer.readUnsignedShort(0) * -917521871;
			else if (opcode == 3)
				parentId = buffer.readInt(0) * -1493443793;
			else if (opcode == 4) {
				// The index is read signed, so -1 keeps its sign.
				linkedIndex = buffer.readShort(0) * -735198797;
				linkedValue = buffer.readInt(0) * 33275619;
			} else if (opcode == 5) {
				// Replaces the counts array; the count byte allows 0 to 255 slots, each 0 to
				// 65535.
				objectCounts = new int[buffer.readUnsignedByte(0)];
				for (int i = 0; i < objectCounts.length; i++)
					objectCounts[i] = buffer.readUnsignedShort(0);
			} else if (opcode == 6) {
				scrollHeight = buffer.readUnsignedShort(0) * -1665715877;
				contentWidth = buffer.readUnsignedShort(0) * 1565145441;
			} else if (opcode == 7) {
				viewHeight = buffer.readUnsignedShort(0) * -1145697413;
				viewWidth = buffer.readUnsignedShort(0) * -1361869075;
			} else if (opcode == 8)
				layoutId = buffer.readUnsignedShort(0) * 111063879;
			else if (opcode == 9)
				text = buffer.readString(0);
			else if (opcode == 10) {
				cameraYaw = buffer.readUnsignedShort(0) * -1382886727;
				cameraPitch = buffer.readUnsignedShort(0) * 1786636671;
			}
		}
		// Runs after all records, so the last type record decides; e.g. a type 1 record after a
		// type 12 record gives no component.
		if (type * 1180161427 == 12) {
			// One object fills both fields; the execution state is created alongside it, so type
			// 12 widgets have all three and others have none.
			charInput = script = new WidgetScript();
			execution = new ExecutionState();
		}
	}

	/**
	 * Whether this is the widget client.activeWidgets holds now.
	 */
	boolean isActive(byte guard) {
		// Compares by identity, so a different widget with equal fields is not active.
		return client.activeWidgets.getCurrent((short) 0) == this;
	}

	void setSlotString(int index, String text, int guard) {
		// index must be 0 to 10, the length of slotStrings.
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
		// Sets both at once, replacing the earlier bounds.
		this.width = width;
		this.height = height;
	}

	void setAction(String action, int actionId, int guard) {
		// The action text and its id are stored together so they stay matched.
		this.action = action;
		this.actionId = actionId;
	}
}
