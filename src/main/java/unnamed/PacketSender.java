/*
 * One static setter that writes the region into the given settings.
 */
package unnamed;

/**
 * Sets what the client's settings say of its world.
 */
public class PacketSender {
	static void setRegion(WorldConfig settings, int region, byte guard) {
		settings.region = region;
	}
}
