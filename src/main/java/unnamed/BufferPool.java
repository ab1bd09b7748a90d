/*
 * One static pool shared by the whole process; the deque starts empty, and clear drops every
 * buffer held.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * Byte buffers kept for reuse; ChatType.flushBuffers empties the pool.
 */
public class BufferPool {
	static BufferPool instance = new BufferPool();
	final ArrayDeque<byte[]> buffers = new ArrayDeque<>();

	void clear() {
		buffers.clear();
	}
}
