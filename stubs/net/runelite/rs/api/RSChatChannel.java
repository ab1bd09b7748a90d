package net.runelite.rs.api;

import net.runelite.api.MessageNode;

/**
 * Stand-in for the host's view of a chat channel.
 */
public interface RSChatChannel {
	MessageNode[] getLines();
}
