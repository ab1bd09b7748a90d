/*
 * One static coordinate with no logic, paired with ZoneBaseY.zoneY.
 */
package unnamed;

/**
 * The scene tile x of the zone the next zone updates apply to.
 */
public class ZoneBaseX {
	static int zoneX;
}
