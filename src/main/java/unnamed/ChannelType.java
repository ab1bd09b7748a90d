/*
 * Constants only; their order gives ordinals from 0 for FIRST to 5 for SIXTH.
 */
package unnamed;

/**
 * The six channel types OutgoingPacket.getChannelTypes lists.
 */
public enum ChannelType {
	FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH
}
