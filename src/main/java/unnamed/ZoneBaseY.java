/*
 * One static coordinate with no logic, paired with ZoneBaseX.zoneX.
 */
package unnamed;

/**
 * The scene tile y of the zone the next zone updates apply to.
 */
public class ZoneBaseY {
	static int zoneY;
}
