/*
 * Drives HslUtil.setGameState through its transitions and checks the side effects. These are which
 * login packet LoginPacketSender is asked for, whether the game connection and update-server
 * socket are kept, closed or flushed, and how the title screen and session state change. setUp
 * resets every static field the tests inspect, because all of them outlive a single test.
 */
package unnamed;

import static org.junit.Assert.*;

import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

public class GameStateTest {
	final List<Object> events = new ArrayList<>();

	@Before
	public void setUp() {
		new client(events::add);
		client.packetWriter = new PacketWriter();
		ConnectionHolder.connection = null;
		AudioDecimator.updateServerSocket = null;
		TitleState.titleLoaded = false;
		WorldList.screenLoader = new ScreenLoader();
		LoginConfig.loginInfo = "info";
		WorldConfig.loginHost = "host";
		LoginPacketSender.mode = -1;
	}

	static void move(int from, int to) {
		// gameState is stored as the state times a factor; writing it directly fakes the state
		// being left.
		client.gameState = from * 770441033;
		// Every call passes the same fixed second argument.
		HslUtil.setGameState(to, 918356162);
	}

	@Test
	public void startMovesTo10AndSendsTheDesktopLogin() {
		move(0, 10);
		// gameState reads back through the paired factor.
		assertEquals(10, client.gameState * 1478828793);
		assertEquals(12, LoginPacketSender.mode);
		assertTrue(LoginPacketSender.flag);
		assertEquals("info", LoginPacketSender.loginInfo);
		assertEquals("host", LoginPacketSender.host);

		LoginPacketSender.mode = -1;
		// Moving to the state already held sends nothing, so mode stays -1.
		HslUtil.setGameState(10, 918356162);
		assertEquals(-1, LoginPacketSender.mode);
	}

	@Test
	public void loginMovesKeepTheConnectionOnlyInto20And40() throws Exception {
		BaseSocket connection = (BaseSocket) BufferedSocketTest.pair()[0];
		ConnectionHolder.connection = connection;
		move(0, 20); // leaving 0 disconnects, even into 20
		assertEquals(0, LoginPacketSender.mode);
		assertNull(ConnectionHolder.connection);

		ConnectionHolder.connection = connection;
		move(10, 11);
		// Moving from 10 to 11 sends mode 4 without the flag and drops the connection.
		assertEquals(4, LoginPacketSender.mode);
		assertFalse(LoginPacketSender.flag);
		assertNull(ConnectionHolder.connection);

		ConnectionHolder.connection = connection;
		client.loginStep = 3;
		LoginScreen.visible = true;
		// Moving from 11 to 20 sends no new packet, so mode stays 4. It resets loginStep to 0,
		// records 20 in the session state, and keeps both the connection and the login screen.
		HslUtil.setGameState(20, 918356162);
		assertEquals(4, LoginPacketSender.mode);
		assertEquals(20, client.sessionState.state);
		assertEquals(0, client.loginStep);
		assertTrue(LoginScreen.visible);
		assertSame(connection, ConnectionHolder.connection);

		// Entering 40 hides the login screen but keeps the connection.
		HslUtil.setGameState(40, 918356162);
		assertFalse(LoginScreen.visible);
		assertEquals(40, client.sessionState.state);
		assertSame(connection, ConnectionHolder.connection);

		// Entering 50 sends mode 7, shows the date-of-birth line and drops the connection.
		HslUtil.setGameState(50, 918356162);
		assertEquals(7, LoginPacketSender.mode);
		assertEquals("Updating date of birth...", LoginScreen.line2);
		assertNull(ConnectionHolder.connection);
		assertEquals(50, client.gameState * 1478828793);
	}

	@Test
	public void otherStatesReleaseTheTitleOnceAndLeaving30Flushes() throws Exception {
		Object[] sound = BufferedSocketTest.pair();
		AudioDecimator.updateServerSocket = (BaseSocket) sound[0];
		TitleState.titleLoaded = true;
		client.titleOffsetX = 5;
		client.titleFrame = 6;
		// Moving from 25 to 30 stops the screen loader once and releases the title. It also zeroes
		// the title offset and frame and writes the four bytes 2, 0, 0, 0 to the update-server
		// socket.
		move(25, 30);
		assertFalse(TitleState.titleLoaded);
		assertEquals(1, WorldList.screenLoader.stopped);
		assertArrayEquals(new byte[] {2, 0, 0, 0}, BufferedSocketTest.readAll((Socket) sound[1], 4));
		assertEquals(0, client.titleOffsetX);
		assertEquals(0, client.titleFrame);

		Object[] game = BufferedSocketTest.pair();
		ConnectionHolder.connection = (BaseSocket) game[0];
		// The two pending bytes reach the peer before it sees the end of the stream, so dropping
		// the connection flushes it first.
		client.packetWriter.output.writeShort(0x1234, 0);
		HslUtil.setGameState(1, 918356162);
		assertNull(ConnectionHolder.connection);
		assertArrayEquals(new byte[] {0x12, 0x34}, BufferedSocketTest.readAll((Socket) game[1], 2));
		assertEquals(-1, ((Socket) game[1]).getInputStream().read());
		// The title was already released, so the loader is not stopped again.
		assertEquals(1, WorldList.screenLoader.stopped);

		// a failed write drops the update-server socket
		TitleState.titleLoaded = true;
		// The failed write does not escape setGameState: the title is still released and the
		// loader is stopped a second time.
		AudioDecimator.updateServerSocket.closeSocket((byte) 2);
		HslUtil.setGameState(2, 918356162);
		assertEquals(2, WorldList.screenLoader.stopped);
		assertNull(AudioDecimator.updateServerSocket);
	}
}
