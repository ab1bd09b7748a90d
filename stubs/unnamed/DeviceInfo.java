package unnamed;

/**
 * Stand-in for device detection: the client always runs on a desktop.
 */
public class DeviceInfo {
	static boolean isMobile(byte guard) {
		return false;
	}
}
