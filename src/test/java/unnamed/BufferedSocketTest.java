/*
 * Tests BufferedSocket over a real loopback TCP connection whose buffers hold 8 bytes, so every
 * 20-byte transfer must wrap around them. pair() builds the connection and readAll drains the
 * peer's end. The tests check reads, writes, availability counts, closing, and how the end of the
 * stream is reported.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import org.junit.Test;

public class BufferedSocketTest {
	/**
	 * A loopback connection: the client's end, wrapped as the client wraps it, and the peer's end.
	 */
	static Object[] pair() throws IOException {
		// Port 0 lets the system pick a free port. Try-with-resources closes only the listening
		// socket, so both connected ends stay open for the caller.
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			Socket socket = new Socket(server.getInetAddress(), server.getLocalPort());
			Socket peer = server.accept();
			// The five-second timeout makes a hung peer read throw instead of blocking until the
			// JUnit timeout.
			peer.setSoTimeout(5000);
			return new Object[] {new BufferedSocket(socket, 8, 8), peer};
		}
	}

	static byte[] readAll(Socket peer, int length) throws IOException {
		byte[] data = new byte[length];
		// readFully blocks until exactly length bytes arrive. A short send therefore shows up as a
		// timeout or EOFException, never as a partial array.
		new DataInputStream(peer.getInputStream()).readFully(data);
		return data;
	}

	@Test(timeout = 20000)
	public void readsAndWritesThroughRingBuffersSmallerThanTheData() throws Exception {
		Object[] pair = pair();
		BufferedSocket socket = (BufferedSocket) pair[0];
		Socket peer = (Socket) pair[1];
		byte[] data = new byte[20];
		for (int i = 0; i < 20; i++) {
			data[i] = (byte) (200 + i);
		}
		socket.writeBytes(data, 0, 20, (short) 0);
		assertArrayEquals(data, readAll(peer, 20));

		peer.getOutputStream().write(data);
		byte[] read = new byte[20];
		read[0] = (byte) socket.readByte((byte) 0);
		read[1] = (byte) socket.readByte((byte) 0);
		// read may return fewer bytes than asked, so each count is added until all 20 bytes are
		// in.
		for (int n = 2; n < 20;) {
			n += socket.read(read, n, 20 - n, 0);
		}
		assertArrayEquals(data, read);
		assertFalse(socket.isAvailable(1, 0));
		assertEquals(0, socket.available(0));

		peer.getOutputStream().write(new byte[3]);
		long end = System.currentTimeMillis() + 5000;
		// The bytes arrive asynchronously, so this polls for up to five seconds instead of using
		// one fixed sleep.
		while (!socket.isAvailable(3, 0) && System.currentTimeMillis() < end) {
			Thread.sleep(5);
		}
		assertEquals(3, socket.available(0));
		assertFalse(socket.isAvailable(4, 0));

		// close sends what is still buffered; the peer then sees the end, and writes fail.
		socket.writeBytes(data, 0, 5, (short) 0);
		socket.closeSocket((byte) 2);
		InputStream in = peer.getInputStream();
		assertArrayEquals(Arrays.copyOf(data, 5), readAll(peer, 5));
		assertEquals(-1, in.read());
		// Bytes received before the close can still be read afterwards: the three sent earlier
		// come back.
		assertEquals(3, socket.read(read, 0, 20, 0));
		try {
			socket.writeBytes(data, 0, 1, (short) 0);
			fail();
		} catch (IOException e) {
			assertEquals("closed", e.getMessage());
		}
		peer.close();
	}

	@Test(timeout = 20000)
	public void peerClosingShowsOnTheCallThatFindsTooFewBytes() throws Exception {
		Object[] pair = pair();
		BufferedSocket socket = (BufferedSocket) pair[0];
		Socket peer = (Socket) pair[1];
		peer.getOutputStream().write(new byte[] {7, 9});
		peer.close();
		// Bytes the peer sent before closing stay readable. Only the third read, which finds none,
		// throws.
		assertEquals(7, socket.readByte((byte) 0));
		assertEquals(9, socket.readByte((byte) 0));
		try {
			socket.readByte((byte) 0);
			fail();
		} catch (IOException e) {
		}
		try {
			socket.isAvailable(1, 0);
			fail();
		} catch (IOException e) {
		}
		// Asking for zero bytes still answers true after the end of the stream has been seen.
		assertTrue(socket.isAvailable(0, 0));
		socket.closeSocket((byte) 2);
	}
}
