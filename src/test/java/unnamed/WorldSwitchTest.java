package unnamed;

import static org.junit.Assert.*;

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
		assertEquals("host301", Camera.worldHost);
		assertEquals(301, client.currentWorld * 986258055);
		assertEquals(2, client.worldRegion * -1447111149);
		assertEquals(2, WorldConfig.settings.region);
		assertEquals(5, client.worldProperties);
		assertEquals(5, Login.properties);
		assertPorts(43594, 443);

		client.connectionMode = 1 * -922527211;
		Varbit.onWorldSwitch(world(302, 2, 5), (byte) 0);
		assertEquals(302, client.currentWorld * 986258055);
		assertPorts(40302, 50302);
	}

	@Test
	public void changedPropertiesWithCheck2ReturnEarly() {
		Varbit.onWorldSwitch(world(301, 0, 0), (byte) 0);
		Varbit.onWorldSwitch(world(302, 3, 9), (byte) 2);
		assertEquals(0, client.worldProperties);
		assertEquals(301, client.currentWorld * 986258055);
		assertEquals(0, client.worldRegion);
		assertEquals("host301", Camera.worldHost);
	}
}
