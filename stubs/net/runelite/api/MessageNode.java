package net.runelite.api;

/**
 * Stand-in for the host's view of one line of a chat channel.
 */
public interface MessageNode {
	/**
	 * RuneLite's MessageNode declares many more members than this.
	 */
	int getTimestamp();
}
