package unnamed;

/**
 * Stand-in for the renderer's font of world map labels: every character is glyphWidth pixels wide
 * and drawn as a filled cell. Text breaks into lines at each "<br>".
 */
public class MapFont {
	final int glyphWidth;
	final int lineHeight;

	public MapFont(int glyphWidth, int lineHeight) {
		this.glyphWidth = glyphWidth;
		this.lineHeight = lineHeight;
	}

	/**
	 * Lines break only at "<br>", so the room the caller gives (width) breaks none.
	 */
	int countLines(String text, int width) {
		return text.split("<br>", -1).length;
	}

	/**
	 * Fills lines with the lines of text; as in countLines, widths (the room for each line, null
	 * for none) breaks none.
	 */
	void splitLines(String text, int[] widths, String[] lines) {
		String[] parts = text.split("<br>", -1);
		System.arraycopy(parts, 0, lines, 0, parts.length);
	}

	int stringWidth(String text) {
		return text.length() * glyphWidth;
	}

	/**
	 * Draws the lines of text in the box at x, y of width by height, lineSpacing apart, in color
	 * with a shadow one pixel down and right in shadowColor. Alignments run 0 (left, top), 1
	 * (centre), 2 (right, bottom).
	 */
	void drawLines(String text, int x, int y, int width, int height, int color, int shadowColor,
				   int horizontalAlignment, int verticalAlignment, int lineSpacing) {
		String[] lines = text.split("<br>", -1);
		int top = y + (height - lines.length * lineSpacing) * verticalAlignment / 2;
		for (int line = 0; line < lines.length; line++) {
			int left = x + (width - stringWidth(lines[line])) * horizontalAlignment / 2;
			for (int index = 0; index < lines[line].length(); index++) {
				if (lines[line].charAt(index) == ' ')
					continue;
				int cellX = left + index * glyphWidth;
				int cellY = top + line * lineSpacing;
				Rasterizer.fillRect(cellX + 1, cellY + 1, glyphWidth - 1, lineSpacing - 1, shadowColor);
				Rasterizer.fillRect(cellX, cellY, glyphWidth - 1, lineSpacing - 1, color);
			}
		}
	}
}
