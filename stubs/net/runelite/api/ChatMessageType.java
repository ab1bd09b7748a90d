package net.runelite.api;

/**
 * Stand-in for the host's kinds of chat message, with the ones the client names. A channel number
 * with no kind here is UNKNOWN.
 */
public enum ChatMessageType {
	/**
	 * RuneLite's ChatMessageType names many more kinds than these five.
	 */
	CLAN_CHAT(41),
	CLAN_MESSAGE(44),
	CLAN_GIM_CHAT(-2),
	CLAN_GIM_MESSAGE(-3),
	UNKNOWN(-1);

	private final int type;

	ChatMessageType(int type) {
		this.type = type;
	}

	public static ChatMessageType of(int type) {
		for (ChatMessageType messageType : values()) {
			if (messageType.type == type) {
				return messageType;
			}
		}
		return UNKNOWN;
	}
}
