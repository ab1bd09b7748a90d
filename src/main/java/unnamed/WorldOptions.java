/*
 * A plain holder of one mode value, with no methods.
 */
package unnamed;

/**
 * The type of client.worldOptions: in mode 1 camera operations 324 and 325 take the yaw from
 * the other saved field (DbRow.updateCameraState).
 */
public class WorldOptions {
	int mode;
}
