package net.runelite.api.hooks;

/**
 * Stand-in for the host's event bus that the client posts to.
 */
public interface Callbacks {
	/**
	 * RuneLite's Callbacks declares many more hooks than post.
	 */
	void post(Object event);
}
