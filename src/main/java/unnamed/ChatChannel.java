/*
 * Keeps a fixed-size history, newest first; getLines hands out the live array, so callers see
 * later adds, and unused slots are null.
 */
package unnamed;

import net.runelite.api.MessageNode;
import net.runelite.rs.api.RSChatChannel;

/**
 * A chat channel: its last ChatType.MAX_LINES lines, the newest at 0.
 */
public class ChatChannel implements RSChatChannel {
	final ChatLine[] lines = new ChatLine[ChatType.MAX_LINES];

	/**
	 * Puts line at 0; the older lines move down one and the oldest drops off.
	 */
	void add(ChatLine line) {
		// Shifting first frees slot 0; arraycopy copes with the overlapping ranges.
		System.arraycopy(lines, 0, lines, 1, lines.length - 1);
		lines[0] = line;
	}

	@Override
	public MessageNode[] getLines() {
		return lines;
	}
}
