/*
 * Two threads share buffer, start and end under the object's monitor. run fills from end on the
 * daemon thread and waits when the buffer is full. read drains from start and waits when it is
 * empty. Each side calls notifyAll after moving its index. The stream read happens outside the
 * lock, so readers are not held up by a slow read. exception also acts as the stop signal: once it
 * is set, run returns and readers throw when too few bytes are buffered.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a stream on a thread of its own into a ring buffer of the given size. What the stream
 * throws, or its end, is kept and thrown by the next call that finds too few bytes buffered.
 */
public class InputBuffer implements Runnable {
	InputStream stream;
	// One slot stays free, so start == end means empty.
	byte[] buffer;
	int start;
	int end;
	IOException exception;

	InputBuffer(InputStream stream, int size) {
		this.stream = stream;
		// The extra slot gives size usable bytes, even though one slot always stays free.
		buffer = new byte[size + 1];
		Thread thread = new Thread(this);
		thread.setDaemon(true);
		thread.start();
	}

	@Override
	public void run() {
		try {
			while (true) {
				int length;
				synchronized (this) {
					while (exception == null && (end + 1) % buffer.length == start) {
						pause();
					}
					if (exception != null) {
						return;
					}
					// The free run after end: up to the slot before start, or to the array's end.
					length = (start > end ? start - 1 : start == 0 ? buffer.length - 1 : buffer.length) - end;
				}
				// end moves only after the read returns, so a reader never sees bytes that are
				// still being written.
				int read = stream.read(buffer, end, length);
				if (read < 0) {
					throw new EOFException();
				}
				synchronized (this) {
					end = (end + read) % buffer.length;
					notifyAll();
				}
			}
		} catch (IOException e) {
			synchronized (this) {
				// If close came before the failure, its exception is the one kept.
				if (exception == null) {
					exception = e;
				}
				notifyAll();
			}
		}
	}

	void pause() {
		try {
			wait();
		} catch (InterruptedException e) {
		}
	}

	synchronized boolean isAvailable(int count, int guard) throws IOException {
		// Adding buffer.length keeps the difference non-negative once end has wrapped below start:
		// with a length of 9, start 7 and end 2 give 4.
		boolean enough = (end - start + buffer.length) % buffer.length >= count;
		if (!enough && exception != null) {
			throw exception;
		}
		return enough;
	}

	synchronized int available(byte guard) throws IOException {
		isAvailable(1, 0);
		return (end - start + buffer.length) % buffer.length;
	}

	/**
	 * Waits for at least one byte and reads as many as are buffered, up to length.
	 */
	synchronized int read(byte[] data, int offset, int length, int guard) throws IOException {
		while (!isAvailable(1, 0)) {
			pause();
		}
		// Example: a length of 10 with 3 bytes buffered returns 3, not 10.
		int count = Math.min(length, available((byte) 0));
		for (int i = 0; i < count; i++) {
			data[offset + i] = buffer[(start + i) % buffer.length];
		}
		start = (start + count) % buffer.length;
		notifyAll();
		return count;
	}

	int readByte(int guard) throws IOException {
		byte[] value = new byte[1];
		read(value, 0, 1, 0);
		return value[0] & 255;
	}

	/**
	 * Stops the thread; bytes already buffered can still be read.
	 */
	synchronized void close(short guard) {
		if (exception == null) {
			exception = new IOException("closed");
		}
		notifyAll();
	}
}
