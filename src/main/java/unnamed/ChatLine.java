/*
 * Stores three strings and a timestamp, all final; the timestamp is read from the system clock at
 * construction and cut to whole seconds.
 */
package unnamed;

import net.runelite.api.MessageNode;

/**
 * One line of a chat channel: who it is from, its text, and when it came (seconds since the
 * epoch).
 */
public class ChatLine implements MessageNode {
	final String name;
	final String message;
	final String sender;
	final int timestamp = (int) (System.currentTimeMillis() / 1000);

	ChatLine(String name, String message, String sender) {
		this.name = name;
		this.message = message;
		this.sender = sender;
	}

	@Override
	public int getTimestamp() {
		return timestamp;
	}
}
