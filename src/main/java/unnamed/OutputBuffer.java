/*
 * The caller fills the ring under the object's lock while a daemon thread drains it to the stream,
 * both waiting and notifying on the same monitor. The exception field is also the stop signal:
 * close stores one, so writes throw from then on while the thread still drains what is left.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes to a stream on a thread of its own from a ring buffer of the given size. What the stream
 * throws is kept and thrown by the next write.
 */
public class OutputBuffer implements Runnable {
	OutputStream stream;
	// One slot stays free, so start == end means empty.
	byte[] buffer;
	int start;
	int end;
	IOException exception;
	Thread thread;

	OutputBuffer(OutputStream stream, int size) {
		this.stream = stream;
		// size + 1 slots hold exactly size bytes, since one slot always stays free.
		buffer = new byte[size + 1];
		thread = new Thread(this);
		// A daemon thread does not by itself keep the JVM running.
		thread.setDaemon(true);
		thread.start();
	}

	/**
	 * Drains the buffer until it is closed and empty, or until the stream fails.
	 */
	@Override
	public void run() {
		while (true) {
			int length;
			synchronized (this) {
				// Waits while the ring is empty and nothing is set; once closed, it goes on
				// draining and returns only when the ring is empty.
				while (exception == null && start == end) {
					pause();
				}
				if (start == end) {
					return;
				}
				// Writes one unbroken run, up to end or, when the data wraps, up to the array's
				// end; e.g. buffer.length 10, start 8, end 3 writes 2 bytes, then 3 on the next
				// pass.
				length = (start < end ? end : buffer.length) - start;
			}
			try {
				// The write runs outside the lock, so write can keep filling the ring meanwhile.
				stream.write(buffer, start, length);
			} catch (IOException e) {
				synchronized (this) {
					exception = e;
					notifyAll();
				}
				return;
			}
			synchronized (this) {
				// Only this thread moves start and only write moves end, so each side owns one
				// index.
				start = (start + length) % buffer.length;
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

	/**
	 * Adds the bytes to the buffer, waiting for room when it is full.
	 */
	synchronized void write(byte[] data, int offset, int length, byte guard) throws IOException {
		for (int i = 0; i < length; i++) {
			// The ring is full when end + 1 wraps onto start; notifyAll wakes the thread to drain
			// before this call waits.
			while (exception == null && (end + 1) % buffer.length == start) {
				notifyAll();
				pause();
			}
			// Once set, every later write throws the same exception, including the one close
			// stores.
			if (exception != null) {
				throw exception;
			}
			buffer[end] = data[offset + i];
			end = (end + 1) % buffer.length;
		}
		// Wakes the drain thread for the new bytes.
		notifyAll();
	}

	/**
	 * Lets the thread write out what is buffered, and waits for it to end.
	 */
	void close(int guard) {
		synchronized (this) {
			if (exception == null) {
				exception = new IOException("closed");
			}
			notifyAll();
		}
		try {
			// Waits until the thread has drained the ring or failed.
			thread.join();
		} catch (InterruptedException e) {
		}
	}
}
