/*
 * One shared count; it is 0 until set.
 */
package unnamed;

/**
 * How many players are in the scene; OutgoingPacket.updateEntities steps as many actors of
 * ActorIndex.indices.
 */
public class PlayerUpdates {
	static int playerCount;
}
