package net.runelite.rs.api;

import java.util.Map;
import net.runelite.api.hooks.Callbacks;
import org.slf4j.Logger;

/**
 * Stand-in for the host's view of the client.
 */
public interface RSClient {
	/**
	 * RuneLite's RSClient declares far more members than these.
	 */
	Callbacks getCallbacks();

	Logger getLogger();

	Map<Integer, RSChatChannel> getChatLineMap();

	boolean isClientThread();

	RSPacketWriter getPacketWriter();

	byte[][][] getTileSettings();

	byte[][][] getTileOverlays();

	boolean isLowMemory();

	void setLowMemory(boolean lowMemory);

	RSUsername createName(String name, int loginType);

	int getLoginType();

	RSNodeCache getVarbitCache();
}
