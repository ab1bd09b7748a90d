/*
 * queuePacket appends each packet's written bytes to one output buffer, and flush sends them in a
 * single write and then rewinds output whether or not a write ran.
 */
package unnamed;

import java.io.IOException;

import net.runelite.rs.api.RSPacketBufferNode;
import net.runelite.rs.api.RSPacketWriter;

/**
 * The client's side of the game connection (ConnectionHolder.connection): packets queue here until
 * a flush writes them out, and packetBuffer holds what came in.
 */
public class PacketWriter implements RSPacketWriter {
	ByteBuffer output = new ByteBuffer(5000);
	PacketBuffer packetBuffer = new PacketBuffer(5000);

	@Override
	public void queuePacket(RSPacketBufferNode node) {
		PacketBuffer buffer = ((OutgoingPacket) node).buffer;
		// Copies the packet's first offset bytes, those written so far, after what is already
		// queued; everything queued between flushes must fit in output's 5000 bytes.
		System.arraycopy(buffer.data, 0, output.data, output.offset, buffer.offset);
		output.offset += buffer.offset;
	}

	/**
	 * Writes the queued bytes to the connection. A failed write closes and drops the connection.
	 */
	void flush(int guard) {
		if (ConnectionHolder.connection != null && output.offset > 0) {
			try {
				ConnectionHolder.connection.writeBytes(output.data, 0, output.offset, (short) 0);
			} catch (IOException e) {
				AudioDecimator.gameClient.disconnect((short) 0);
			}
		}
		// Rewinding even when there is no connection drops what was queued, so queued bytes never
		// carry over to a later connection.
		output.offset = 0;
	}
}
