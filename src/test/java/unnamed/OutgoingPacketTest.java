/*
 * Tests OutgoingPacket: building a packet from a PacketInfo, queuing it on client.packetWriter,
 * flushing it to a connection, and the recycle pool. setUp gives a fresh writer, no connection and
 * an empty pool, because all three are static. The connection uses a connected socket pair from
 * BufferedSocketTest, so the bytes written can be read back from the other end. The last test
 * drives updateEntities over the npc list.
 */
package unnamed;

import static org.junit.Assert.*;

import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

public class OutgoingPacketTest {
	final List<Object> events = new ArrayList<>();

	@Before
	public void setUp() {
		new client(events::add);
		client.packetWriter = new PacketWriter();
		ConnectionHolder.connection = null;
		OutgoingPacket.poolCount = 0;
	}

	@Test
	public void sentPacketsQueueAndFlushToTheConnection() throws Exception {
		// The second PacketInfo argument is where writing starts, so byte 0 is set by hand and the
		// short goes into bytes 1 and 2.
		OutgoingPacket packet = OutgoingPacket.newWithInfo(new PacketInfo(5, 1), null);
		packet.buffer.data[0] = 9;
		packet.buffer.writeShort(0x1234, 0);
		packet.send();
		// A second, untouched packet adds only its byte 0 to the queue.
		OutgoingPacket.newWithInfo(new PacketInfo(5, 1), null).send();
		assertArrayEquals(new byte[] {9, 0x12, 0x34, 0}, TestData.bytes(client.packetWriter.output));

		// Flushing with no connection still empties the queue.
		client.packetWriter.flush(-1261439160);
		assertEquals(0, client.packetWriter.output.offset);
		Object[] pair = BufferedSocketTest.pair();
		ConnectionHolder.connection = (BaseSocket) pair[0];
		packet.send();
		client.packetWriter.flush(-1261439160);
		assertEquals(0, client.packetWriter.output.offset);
		assertArrayEquals(new byte[] {9, 0x12, 0x34}, BufferedSocketTest.readAll((Socket) pair[1], 3));

		// a failed write drops the connection
		ConnectionHolder.connection.closeSocket((byte) 2);
		packet.send();
		client.packetWriter.flush(-1261439160);
		assertNull(ConnectionHolder.connection);
		assertEquals(0, client.packetWriter.output.offset);
	}

	@Test
	public void bufferSizeFollowsTheSizeCodeAndWritingStartsAtTheOffset() {
		// Each pair is a size code and the buffer length it should give. -1 gives 260 and -2 gives
		// 10000; otherwise codes up to 18 give 20, codes up to 98 give 100, and larger codes give
		// 260.
		int[][] cases = {{-1, 260}, {-2, 10000}, {0, 20}, {18, 20}, {19, 100}, {98, 100}, {99, 260}};
		for (int[] c : cases) {
			OutgoingPacket packet = OutgoingPacket.newWithInfo(new PacketInfo(c[0], 3), null);
			assertEquals(c[1], packet.buffer.data.length);
			assertEquals(3, packet.buffer.offset);
			assertEquals(0, packet.getIndex());
		}
	}

	@Test
	public void poolHandsBackRecycledPacketsAndDropsWhenFull() {
		// A recycled packet comes back from the next acquire. The acquire after that gives a new
		// packet, because the pool is then empty.
		OutgoingPacket first = OutgoingPacket.acquire();
		first.recycle((byte) 2);
		assertSame(first, OutgoingPacket.acquire());
		assertNotSame(first, OutgoingPacket.acquire());

		// Recycling 300 packets fills the pool, leaving the last one at index 299.
		for (int i = 0; i < 300; i++) {
			new OutgoingPacket().recycle((byte) 2);
		}
		OutgoingPacket last = OutgoingPacket.pool[299];
		first.recycle((byte) 2);
		// The full pool dropped first, so the next packet handed out is the one stored last.
		assertSame(last, OutgoingPacket.newWithInfo(new PacketInfo(0, 0), null));
	}

	@Test
	public void updateEntitiesStepsEachListedNpc() {
		Actor listed = new Actor(), unlisted = new Actor();
		for (Actor actor : new Actor[] {listed, unlisted}) {
			actor.type = new ActorType();
			actor.type.size = 8398019; // size 1
			actor.pathX[0] = 1; // heads for 192, 64
		}
		client.npcs[7] = listed;
		client.npcs[5] = unlisted;
		// Only the first playerCount entries of the index list are stepped. The count is 1, so the
		// npc at slot 5, which is listed second, is left alone.
		ActorIndex.indices[0] = 7;
		ActorIndex.indices[1] = 5;
		PlayerUpdates.playerCount = 1827809361; // 1
		OutgoingPacket.updateEntities((byte) 1);
		// One step moves the npc from 0 to 4 on each axis toward its target.
		assertEquals(4, listed.sceneX * 447826103);
		assertEquals(4, listed.sceneY * 577677539);
		assertTrue(listed.walking);
		assertEquals(0, unlisted.sceneX);
		assertFalse(unlisted.walking);
	}
}
