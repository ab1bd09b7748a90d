/*
 * Checks Varbit.onWorldSwitch and the start-up path that picks a world. setUp resets the static
 * client, login and world-config fields that every test reads, since they outlive a test. The
 * world helper builds a WorldSwitch from its id, region, host and properties. assertPorts checks
 * the game port, the JS5 port and the current port together.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

public class WorldSwitchTest {
	final List<Object> events = new ArrayList<>();

	@Before
	public void setUp() {
		new client(events::add);
		client.worldProperties = 0;
		client.worldRegion = 0;
		client.connectionMode = 0;
		WorldConfig.settings = new WorldConfig();
		Login.properties = 0;
	}

	static WorldSwitch world(int id, int region, int properties) {
		WorldSwitch world = new WorldSwitch();
		world.id = id * -99181953;
		world.region = region * -184645201;
		world.host = "host" + id;
		world.properties = properties;
		return world;
	}

	static void assertPorts(int game, int update) {
		assertEquals(game, WorldSettings.gamePort * 43392043);
		assertEquals(update, PortSettings.js5Port * -1048604885);
		assertEquals(game, SettingsHolder.currentPort * 356855855);
	}

	@Test
	public void switchSetsTheWorldAndThePortsOfTheConnectionMode() {
		Varbit.onWorldSwitch(world(301, 2, 5), (byte) 0);
		assertEquals("host301", WorldConfig.loginHost);
		assertEquals(301, client.currentWorld * 986258055);
		assertEquals(2, client.worldRegion * -1447111149);
		assertEquals(2, WorldConfig.settings.region);
		assertEquals(5, client.worldProperties);
		assertEquals(5, Login.properties);
		// In connection mode 0 the game port is 43594 and the update port is 443.
		assertPorts(43594, 443);
	}

	@Test
	public void startSwitchesToTheFirstWorldInTheModeSetAndLogsInToItsHost() throws Exception {
		System.setProperty("connection.mode", "1");
		// The path is relative, so the list is read from stubs/worldlist.bin under the working
		// directory.
		WorldUrls.worldListUrl = new File("stubs/worldlist.bin").toURI().toString();
		WorldFetcher.request = null;
		client.gameState = 0;
		try {
			client.main(new String[0]);
		} finally {
			System.clearProperty("connection.mode");
		}
		assertEquals(301, client.currentWorld * 986258055);
		// In mode 1 both ports end in the world id: 40301 and 50301 for world 301.
		assertPorts(40301, 50301);
		assertEquals("world301.localhost", LoginPacketSender.host);
	}

	@Test
	public void changedPropertiesWithCheck2ReturnEarly() {
		Varbit.onWorldSwitch(world(301, 0, 0), (byte) 0);
		// Check 2, with properties 9 that differ from the current 0, makes the switch return
		// before changing anything. Every value therefore still belongs to world 301.
		Varbit.onWorldSwitch(world(302, 3, 9), (byte) 2);
		assertEquals(0, client.worldProperties);
		assertEquals(301, client.currentWorld * 986258055);
		assertEquals(0, client.worldRegion);
		assertEquals("host301", WorldConfig.loginHost);
	}
}
